package jp.quatenex.linefortune.android.model.result;

import jp.quatenex.linefortune.android.model.LFRecommendation;

public class RecommendationUnitResult {
    public LFRecommendation recommendation;
}
