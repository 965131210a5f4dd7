/*
 * Detail view of one service: the service, its items grouped by category, free items, a paid
 * ranking and a coupon, with each group carrying its own has_new flag.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCategory;
import jp.quatenex.linefortune.android.model.LFCoupon;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.model.LFCpService;

public class CpDetailResult {
    public LFCpService service;
    public List<CategorizedItem> categorized_items;
    public FreeItem free_item;
    public PaidRanking paid_ranking;
    public LFCoupon coupon;

    /**
     * Items of one category; has_new is a primitive boolean, so it reads false when unset.
     */
    public static class CategorizedItem {
        public LFCategory category;
        public boolean has_new;
        public List<LFCpItemMinimum> items;
    }

    public static class FreeItem {
        public List<LFCpItemMinimum> items;
        public boolean has_new;
    }

    /**
     * Holds ranked items, not plain minimal items.
     */
    public static class PaidRanking {
        public List<LFCpRankedItem> ranked_items;
        public boolean has_new;
    }
}
