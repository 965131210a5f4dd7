/*
 * Serializable description of one purchasable item, identified by item_code. LFForumServiceMethod
 * keeps one item for public entries and one for private entries, and
 * LFForumServiceDetail.getMethodBy matches on item_code.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFForumItem implements Serializable {

    private static final long serialVersionUID = 237372741284703583L;

    public String item_code;
    public String name;
    public boolean is_free;
    public String service_type;
    public boolean is_new;
    public LFForumServiceMethod method;

}
