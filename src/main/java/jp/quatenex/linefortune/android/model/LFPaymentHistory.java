/*
 * How many times the member has bought an item.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPaymentHistory implements Serializable {
    private static final long serialVersionUID = 1L;
    public int count;
}
