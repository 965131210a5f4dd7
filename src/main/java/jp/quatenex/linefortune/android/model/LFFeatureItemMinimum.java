/*
 * List-form feature item that adds a parent service, a thumbnail image and a detail URL to the
 * common fields.
 */
package jp.quatenex.linefortune.android.model;

public class LFFeatureItemMinimum extends LFItemMinimumCommon {
	
	private static final long serialVersionUID = 6462649515486288460L;
	
	public LFService parent_service;
	
	public LFImage thumbnail_image;
	
	public String detail_url;

}
