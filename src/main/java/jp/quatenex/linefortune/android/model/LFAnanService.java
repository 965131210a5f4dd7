/*
 * Service record that adds a detail URL to the common service fields.
 */
package jp.quatenex.linefortune.android.model;

public class LFAnanService extends LFServiceCommon {
	
	private static final long serialVersionUID = -7623920329837439943L;

	public String detail_url;

}
