/*
 * A friend record with an id, display name and profile image, plus flags for favourite, new,
 * hidden, special and virtual states. Each subclass adds one more flag.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFFriend implements Serializable {

    private static final long serialVersionUID = -6925062583716716462L;

    public String id;
    public String display_name;
    public String profile_image_url;
    public boolean is_line_user;
    public boolean is_favorite;
    public boolean is_new;
    public boolean is_hidden;
    public boolean is_special;
    public boolean is_virtual;

}
