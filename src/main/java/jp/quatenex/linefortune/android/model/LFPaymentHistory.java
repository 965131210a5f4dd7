/*
 * How many times the member has bought an item.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPaymentHistory implements Serializable {
    private static final long serialVersionUID = 1L;
    public int count;
    /** The URL of the screen listing those purchases (opened by the item page). */
    public String list_url;
}
