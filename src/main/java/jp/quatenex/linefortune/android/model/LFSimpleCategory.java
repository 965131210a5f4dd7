/*
 * A category of the advice forum (id, key, name); _is_recently_used is set on the device only.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFSimpleCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public String name;
    public String category_key;
    public boolean has_subcategory;
    public transient boolean _is_recently_used;
}
