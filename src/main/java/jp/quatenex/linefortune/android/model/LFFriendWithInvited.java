/*
 * Friend record plus a flag for whether that friend was invited.
 */
package jp.quatenex.linefortune.android.model;

public class LFFriendWithInvited extends LFFriend {

    private static final long serialVersionUID = -6054419714395227702L;

    public boolean is_invited;

}
