/*
 * Plain holder for one purchasable coin item: its id, display and numeric price, currency, and
 * paid and free coin counts.
 */
package jp.quatenex.linefortune.android.model.billing;

public class LFBillingCoinItem {
    public String itemId;
    public String displayPrice;
    public int freeCoin;
    public int coin;

    public String name;
    public String desc;
    public String currency;
    public double price;
}
