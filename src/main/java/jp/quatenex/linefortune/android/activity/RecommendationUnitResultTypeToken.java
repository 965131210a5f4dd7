/*
 * A Gson TypeToken subclass that captures LFApiResponse<RecommendationUnitResult>, so
 * RecommendationUnitListListener can deserialize with the generic argument intact; an erased class
 * literal would lose it.
 */
package jp.quatenex.linefortune.android.activity;

import com.google.gson.reflect.TypeToken;

import jp.quatenex.linefortune.android.model.LFApiResponse;
import jp.quatenex.linefortune.android.model.result.RecommendationUnitResult;

/**
 * @see RecommendationUnitListListener
 */
class RecommendationUnitResultTypeToken extends TypeToken<LFApiResponse<RecommendationUnitResult>> {

    final RecommendationUnitListListener outer;

    RecommendationUnitResultTypeToken(RecommendationUnitListListener outer) {
        super();
        this.outer = outer;
    }
}
