/*
 * A forum service that also carries its ranking.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumRankedService extends LFForumService implements Serializable {

	private static final long serialVersionUID = 6647006766322586824L;

	public LFRanking ranking;

	/**
	 * Prefixes the name with the rank, so rank 3 and name "A" give "3.A". ranking must be
	 * non-null.
	 */
	public String getRankedName() {
		return String.format("%d.%s", ranking.rank, name);
	}
}
