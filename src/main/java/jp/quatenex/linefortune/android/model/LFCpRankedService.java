/*
 * Cp service that also carries its ranking position.
 */
package jp.quatenex.linefortune.android.model;

public class LFCpRankedService extends LFCpService {
	
	private static final long serialVersionUID = 4873368110925313276L;
	
	public LFRanking ranking;
	
}
