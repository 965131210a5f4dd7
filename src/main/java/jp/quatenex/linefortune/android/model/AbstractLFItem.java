/*
 * Base fields shared by the item models, kept under Java serialization; isDiscount looks at
 * campaign only when has_campaign is set, so a discount needs both the flag and a non-null
 * discounted_price.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFEnum.LFServiceType;

abstract class AbstractLFItem implements Serializable {

	private static final long serialVersionUID = -249317686984770345L;
	
	public String item_code;
	
	public String name;
	
	public boolean is_new;
	
	public boolean has_campaign;
	
	public LFCpItemCampaign campaign;
	
	public LFServiceType service_type;
	
	public boolean is_free;
	
	public boolean need_target_user;
	
	public LFRequiredParam required_param;
	
	public boolean can_set_alert;

	public boolean isDiscount() {
		return (has_campaign && campaign.discounted_price != null);
	}

}
