/*
 * Page of adopted reviews with its pager.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFPager;
import jp.quatenex.linefortune.android.model.LFReview;

public class CpReviewListResult {
    public LFPager pager;
    public List<LFAdoptedReview> adopted_reviews;

    /**
     * Pairs one review with one minimal item.
     */
    public static class LFAdoptedReview {
        public LFReview review;
        public LFCpItemMinimum item;
    }
}
