/*
 * List-form item that adds a parent service and a detail URL to the common item fields.
 */
package jp.quatenex.linefortune.android.model;

public class LFAnanItemMinimum extends LFItemMinimumCommon {
	
	private static final long serialVersionUID = 2461424169123992330L;
	
	public LFAnanService parent_service;

	public String detail_url;

}
