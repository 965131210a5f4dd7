/*
 * List-form flowchart item with flow type, description, detail and result URLs and stamps; its
 * parent service is typed as the common service base.
 */
package jp.quatenex.linefortune.android.model;

import jp.quatenex.linefortune.android.model.LFEnum.LFFlowType;

public class LFFlowchartItemMinimum extends LFItemMinimumCommon {
	
	private static final long serialVersionUID = -1754987347324011657L;
	
	public LFFlowType flow_type;
	
	public String description;
	
	public String detail_url;
	
	public String result_url;

	public LFImage thumbnail_stamp;
	
	public LFImage stamp;
	
	public LFServiceCommon parent_service;

}
