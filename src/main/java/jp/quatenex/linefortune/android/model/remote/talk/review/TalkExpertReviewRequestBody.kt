/*
 * Request body for posting a review of one counseling, identified by counselingId, and Gson
 * serializes its fields. The serviceRating and serviceDislikeReasons keys carry the UX rating and
 * the UX dislike reasons.
 */
package jp.quatenex.linefortune.android.model.remote.talk.review

import com.google.gson.annotations.SerializedName
import java.util.EnumSet
import model.BaseRequestBody

class TalkExpertReviewRequestBody : BaseRequestBody() {
    @SerializedName("serviceRating")
    var uxRating : Int? = 0
    var expertRating : Int? = 0
    var priceRating : Int? = 0
    var counselingId : Long = 0
    var rating : Int = 0
    /**
     * EnumSet holds each reason at most once, so a repeated pick is still sent only once.
     */
    var expertDislikeReasons : EnumSet<TalkExpertReviewExpertDislikeReason>? = null
    @SerializedName("serviceDislikeReasons")
    var uxDislikeReasons : EnumSet<TalkExpertReviewUxDislikeReason>? = null
    var nickname : String = ""
    var content : String = ""
}
