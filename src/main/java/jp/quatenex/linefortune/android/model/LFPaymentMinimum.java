/*
 * Price of an item as lists show it: coins, whether payment is required, the price label.
 */
package jp.quatenex.linefortune.android.model;

import java.io.Serializable;

public class LFPaymentMinimum implements Serializable {
    private static final long serialVersionUID = 1L;
    public int price;
    public int private_price;
    public int public_price;
    public boolean required;
    public String text;
}
