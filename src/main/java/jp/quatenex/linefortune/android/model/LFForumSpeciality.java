/*
 * Groups a category with the detailed forum services listed under it.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

public class LFForumSpeciality implements Serializable {

	private static final long serialVersionUID = 2696385739466122373L;

	public LFSimpleCategory category;
	public List<LFForumServiceDetail> forum_services;

}
