/*
 * Friend record plus a flag for whether content can be shared with that friend.
 */
package jp.quatenex.linefortune.android.model;

public class LFFriendWithSharable extends LFFriend {

    private static final long serialVersionUID = -2662940526293452184L;

    public boolean is_sharable;

}
