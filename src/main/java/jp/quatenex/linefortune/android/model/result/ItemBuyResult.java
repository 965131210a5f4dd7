/*
 * Carries one paid_item_id string, which is null until assigned.
 */
package jp.quatenex.linefortune.android.model.result;

public class ItemBuyResult {
    public String paid_item_id;
}
