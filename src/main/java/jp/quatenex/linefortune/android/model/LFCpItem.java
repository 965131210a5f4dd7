/*
 * Full cp item with its parent service, category, subcategory and content paragraphs.
 * getContentString joins the paragraphs into one text, and hasCoupon reports whether a coupon
 * campaign is attached.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFEnum.LFCampaignType;

public class LFCpItem extends LFItemCommon implements Serializable {
	
	private static final long serialVersionUID = 7188219780639309395L;
	
	public LFCpService parent_service;
	
	public LFCategory category;
	
	public LFSubcategory subcategory;
	
	public List<String> contents;
	
	public String review_post_url;

	public String result_url;
	
	public String description;
	
	public String getContentString() {
		if (contents == null) {
			return null;
		}
		
		StringBuilder sb = new StringBuilder();
		
		// A blank line goes only between entries, never after the last one: ["a","b"] gives
		// "a\n\nb". An empty list gives "", while a null list gives null.
		final int count = contents.size();
		for (int i = 0; i < count; i++) {
			String c = contents.get(i);
			sb.append(c);
			if (i != (count - 1)) {
				sb.append("\n\n");
			}
		}
		
		return sb.toString();
	}

	public boolean hasCoupon() {
		return (has_campaign && campaign.type == LFCampaignType.coupon);
	}
	
}
