/*
 * Carries one response as two public lists, one of LFBanner and one of LFRecommendation.
 */
package jp.quatenex.linefortune.android.model.result;

import java.util.List;

import jp.quatenex.linefortune.android.model.LFBanner;
import jp.quatenex.linefortune.android.model.LFRecommendation;

public class TopResult {
    public List<LFBanner> banners;
    public List<LFRecommendation> recommendations;
}
