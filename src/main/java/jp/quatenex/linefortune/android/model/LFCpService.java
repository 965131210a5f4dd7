package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFEnum.LFLoadingType;

public class LFCpService extends LFServiceCommon implements Serializable {
	
	private static final long serialVersionUID = -8561118274344678936L;

	public LFImage top_image;
	
	public LFImage teller_image;
	
	
	public LFEnum.LFLoadingType loading_type;
	
	public LFImage loading_image;
	
	public LFImage menu_image;
	
	public String detail_url;
	
	public String copyright;
	
	public List<LFServiceLink> forum_services;
	
}
