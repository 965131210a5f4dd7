/*
 * Campaign data for an item: type, name, menu image and discounted price. The price is a boxed
 * Integer, so it can be null when absent.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumItemCampaign implements Serializable {

    private static final long serialVersionUID = -7087304533176567101L;

    public LFEnum.LFCampaignType type;
    public String name;
    public Integer discounted_price;
    public LFImage menu_image;

}
