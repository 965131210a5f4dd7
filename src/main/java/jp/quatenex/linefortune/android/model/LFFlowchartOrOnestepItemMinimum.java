/*
 * List-form item with description, detail and result URLs, flow type, stamps and a parent service,
 * built on the common item fields.
 */
package jp.quatenex.linefortune.android.model;

public class LFFlowchartOrOnestepItemMinimum extends LFItemMinimumCommon {

	/**
	 * Serializable
	 */
	private static final long serialVersionUID = 4694673606831484682L;
	
	public String description;
	
	public String detail_url;
	
	public String result_url;
	
	public LFEnum.LFFlowType flow_type;

	public LFImage thumbnail_stamp;
	
	public LFImage stamp;
	
	public LFService parent_service;

}
