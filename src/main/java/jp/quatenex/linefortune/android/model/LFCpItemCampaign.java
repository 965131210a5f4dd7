package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

import jp.quatenex.linefortune.android.model.LFEnum.LFCampaignType;

/**
 * Campaign attached to an item. discounted_price is a boxed Integer, and AbstractLFItem.isDiscount
 * treats null as no discount.
 */
public class LFCpItemCampaign implements Serializable {

	private static final long serialVersionUID = 7657605186329461464L;
	
	public String name;
	
	public LFCampaignType type;
	
	public Integer discounted_price;
	
	public LFImage menu_image;

}
