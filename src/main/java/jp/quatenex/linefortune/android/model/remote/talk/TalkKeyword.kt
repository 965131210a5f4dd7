/*
 * Extends SearchKeyword with a unit ID that Gson fills from the JSON field target; the private
 * setter keeps it read-only elsewhere.
 */
package jp.quatenex.linefortune.android.model.remote.talk

import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.common.SearchKeyword

/**
 * 톡분석 검색어
 */
class TalkKeyword : SearchKeyword() {

    /**
     * 톡분석 유닛ID
     */
    @SerializedName("target")
    var unitId: Long = 0L
        private set

}
