/*
 * One way a service can be consulted, with a public and a private item and the parameters it
 * requires. getItemBy picks the item for the entry type, in the same way that
 * LFForumService.getPriceBy picks the price.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

import jp.quatenex.linefortune.android.constants.ForumEntryType;

public class LFForumServiceMethod implements Serializable {

    private static final long serialVersionUID = 6649304905516910108L;

    public String method_code;
    public String name;
    public String description;
    public String image_info;
    public LFForumItem public_item;
    public LFForumItem private_item;
    public boolean need_target_user;
    /**
     * Marks the leave method, which LFForumService treats apart from the other methods.
     */
    public boolean is_leave;

    public LFRequiredParam required_param;

    public LFForumItem getItemBy(ForumEntryType entryType) {
        return entryType.isPublic() ? public_item : private_item;
    }

    /**
     * Delegates to required_param, which must be non-null.
     */
    public boolean requireImages() {
        return required_param.requireImages();
    }
}
