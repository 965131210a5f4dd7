/*
 * Serializable top screen data: banners, keywords, recommendations and a buyable menu. It also
 * holds latest items, a paid item ranking, a daily service ranking, favorite service items and
 * feature banners.
 */
package jp.quatenex.linefortune.android.model.result;

import java.io.Serializable;
import java.util.List;

import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFCpItemMinimum;
import jp.quatenex.linefortune.android.model.LFCpRankedItem;
import jp.quatenex.linefortune.android.model.LFCpRankedService;
import jp.quatenex.linefortune.android.model.LFItemMinimum;
import jp.quatenex.linefortune.android.model.LFRecommendation;

public class FortuneTopResult implements Serializable {
    /**
     * Fixed so that earlier serialized copies of this class still deserialize.
     */
    private static final long serialVersionUID = 5535146431548878491L;
    public List<LFBanner> banners;
    public List<String> featured_keywords;
    public List<LFRecommendation> recommendations;
    public LFRecommendation buyable_menu;

    public LFLatestItem latest_item;
    public LFPaidItemRanking paid_item_ranking;
    public LFServiceRanking daily_service_ranking;
    public List<LFItemMinimum> favorite_service_items;
    public List<LFBanner> feature_banners;

    /**
     * Non-static inner class: each instance keeps a hidden reference to its enclosing
     * FortuneTopResult, so serializing it also serializes that outer object.
     */
    public class LFLatestItem implements Serializable {
        private static final long serialVersionUID = 5021693845307644025L;
        public List<LFCpItemMinimum> items;
        public String detail_url;
        /**
         * Boxed Integer, so null when absent instead of 0.
         */
        public Integer last_creation_timestamp;
    }

    public class LFPaidItemRanking implements Serializable {
        private static final long serialVersionUID = 4312568615347193284L;
        public List<LFCpRankedItem> ranked_items;
        public String detail_url;
    }

    /**
     * Only a daily ranking field uses this type here.
     */
    public class LFServiceRanking implements Serializable {
        private static final long serialVersionUID = -3900655171934732535L;
        public List<LFCpRankedService> ranked_services;
        public String detail_url;
    }
}
