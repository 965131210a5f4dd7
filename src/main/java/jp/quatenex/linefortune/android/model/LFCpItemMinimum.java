/*
 * List-form cp item with its parent service, category and URLs. displayedName is the list label
 * that LFCpRankedItem overrides, and hasCoupon is true only when a coupon-type campaign is
 * attached.
 */
package jp.quatenex.linefortune.android.model;

import jp.quatenex.linefortune.android.model.LFEnum.LFCampaignType;

public class LFCpItemMinimum extends LFItemMinimumCommon {
	
	private static final long serialVersionUID = -4696380004068760660L;
	
	public LFCpServiceWithFavorite parent_service;
	
	public LFCategory category;
	
	public LFSubcategory subcategory;
	
	public String result_url;
	
	public String detail_url;
	
	public String review_post_url;
	
	public String displayedName() {
		return name;
	}

	public boolean hasCoupon() {
		return (has_campaign && campaign.type == LFCampaignType.coupon);
	}
	
}
