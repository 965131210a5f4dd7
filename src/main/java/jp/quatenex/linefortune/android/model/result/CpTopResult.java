/*
 * Top screen data: banners, recommendations, featured keywords and subcategories, plus latest
 * items, a paid item ranking, and daily and weekly service rankings, each carrying a detail_url.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.model.LFRecommendation;
import jp.quatenex.linefortune.android.model.LFSubcategory;

public class CpTopResult {
    public List<LFBanner> banners;
    public List<LFRecommendation> recommendations;
    public List<String> featured_keywords;
    public List<LFSubcategory> featured_subcategories;

    public LFLatestItem latest_item;
    public LFPaidItemRanking paid_item_ranking;
    public LFServiceRanking daily_service_ranking;
    public LFServiceRanking weekly_service_ranking;

    /**
     * The nested classes are non-static, so creating one needs an enclosing CpTopResult instance.
     */
    public class LFLatestItem {
        public List<LFCpItemMinimum> items;
        public String detail_url;
        /**
         * Boxed Integer, so it is null rather than 0 when absent.
         */
        public Integer last_creation_timestamp;
    }

    public class LFPaidItemRanking {
        public List<LFCpRankedItem> ranked_items;
        public String detail_url;
    }

    /**
     * One type serves both the daily and the weekly ranking field.
     */
    public class LFServiceRanking {
        public List<LFCpRankedService> ranked_services;
        public String detail_url;
    }
}
