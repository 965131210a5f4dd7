/*
 * Full flowchart item holding the flow type, description, detail URL and stamps, with a summary of
 * its parent service kept in the nested LFParentService class.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFEnum.LFFlowType;
import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;

public class LFFlowchartItem extends LFItemCommon {
	
	private static final long serialVersionUID = -4851255258562643611L;
	
	public LFFlowType flow_type;
	
	public String description;
	
	public String detail_url;
	
	public LFImage thumbnail_stamp;
	
	public LFImage stamp;

	/**
	 * This is a non-static inner class, so an instance can only be created through an enclosing
	 * LFFlowchartItem and keeps a reference to it.
	 */
	public class LFParentService implements Serializable {
	
		/**
		 * Serializable
		 */
		private static final long serialVersionUID = 6658741585082096278L;
		
		public String service_code;
		
		public String name;
		
		public String short_description;
		
		public String description;
		
		public LFServiceType service_type;
		
		public boolean is_new;
	
	}
	
	public LFParentService parent_service;

}
