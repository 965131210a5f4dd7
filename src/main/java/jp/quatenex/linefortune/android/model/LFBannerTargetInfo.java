/*
 * Flattened target payload for a banner. One class holds the fields for every target kind
 * (service, item, feature, link and forum ranking), so any target leaves many fields unset.
 * LFBanner.getNextUrl reads url, detail_url or result_url from it, depending on the banner's
 * target type.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFEnum.LFFlowType;
import jp.quatenex.linefortune.android.model.LFEnum.LFLoadingType;

public class LFBannerTargetInfo implements Serializable {
	
	private static final long serialVersionUID = 2281950358015322841L;
	

	public String service_code;
	
	public String name;
	
	public String detail_url;
	
	public String prefetch_url;
	
	public LFEnum.LFServiceType service_type;
	
	public boolean need_target_user;
	
	/**
	 * Unlike the other fields this one is package-private, so only code in this package can read
	 * it directly.
	 */
	LFRequiredParam required_param;
	
	public boolean is_new;

	
	public LFImage thumbnail_image;
	
	public String short_description;
	
	
	public String description;
	
	public String copyright;
	
	public LFLoadingType loading_type;
	
	public LFImage loading_image;
	
	public LFImage menu_image;
	
	public LFImage top_image;
	
	public LFImage thumbnail_stamp;
	
	public LFImage stamp;
	
	public LFImage teller_image;
	
	
	public String item_code;
	
	public String result_url;
	
	/**
	 * LFBanner.getNextUrl reads this only when the target type is uri.
	 */
	public String url;
	
	public String review_post_url;
	
	
	public LFFlowType flow_type;
	
	public int price;
	
	public boolean is_free;
	
	public LFPayment payment;
	
	public LFCpService parent_service;
	
	public LFCategory category;
	
	public LFSubcategory subcategory;
	
	public boolean has_campaign;
	
	public LFCpItemCampaign campaign;
	
	public boolean can_set_alert;
	
	public List<LFForumRankedService> ranked_services;
	
}
