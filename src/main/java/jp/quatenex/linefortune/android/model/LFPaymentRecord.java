/*
 * One payment made by the member: when, how many coins, and the page of what was bought.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPaymentRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    public String datetime;
    public int paid_amount;
    public String url;
}
