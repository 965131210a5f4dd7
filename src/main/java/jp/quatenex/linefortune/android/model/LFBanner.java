/*
 * Banner record whose getNextUrl picks where a tap leads: the plain url for uri targets, otherwise
 * detail_url, then result_url, otherwise null.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFEnum.LFTargetType;

public class LFBanner implements Serializable {
	
	private static final long serialVersionUID = 8551658197003864979L;
	
	public LFImage image;
	
	public LFImage tap_image;
	
	public LFTargetType target_type;
	
	public LFBannerTargetInfo target_info;
	
	public int order_num;
	
	
	public String getNextUrl() {
		
		String ret;
		
		// Example: an item banner with no detail_url and a set result_url returns result_url. Both
		// target_type and target_info must be non-null here.
		switch (target_type) {
		case uri:
			ret = target_info.url;
			break;
		default:
			if (target_info.detail_url != null) {
				ret = target_info.detail_url;
			} else if (target_info.result_url != null) {
				ret = target_info.result_url;
			} else {
				ret = null;
			}
		}
		
		return ret;
	}
	
}
