/*
 * Holds one talk counseling purchase as read from JSON by Gson, with SerializedName mapping the
 * server's key names onto these fields. The stored timestamps, channel, status and read flag feed
 * derived getters that the UI can check directly: session length, whether a new-message marker
 * shows, and whether the review entry shows.
 */
package jp.quatenex.linefortune.android.model.remote.talk.purchase

import com.google.gson.annotations.SerializedName
import java.util.concurrent.TimeUnit
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade

class TalkItemPurchase : AbstractRemoteObject() {
    val expertName: String = ""
    val selriRoURL: String = ""

    /**
     * Either the "grade" or the "counselingGrade" key fills this field.
     */
    @SerializedName(value = "grade", alternate = ["counselingGrade"])
    val grade: TalkExpertGrade = TalkExpertGrade.BASIC
    var amount: Int = 0
        private set

    var usedTicketCount: Int = 0
        private set
    val reviewScore: Int? = 0
    val counselingRoomURL: String = ""

    @SerializedName("possibleCreateReview")
    var canReview: Boolean = false
        private set

    var expertId: Long = 0
        private set

    var startedAt: Long = 0
        private set

    var finishedAt: Long = 0
        private set

    var canceledAt: Long = 0
        private set

    var userRead: Boolean? = false

    var hasReview = false
        private set

    @SerializedName("counselingType")
    val channel: CounselingChannel = CounselingChannel.CHAT

    @SerializedName("settlementType")
    val paymentMethod: TalkPaymentMethod = TalkPaymentMethod.CREDIT_CARD

    @SerializedName("counselingStatus")
    val status: TalkItemPurchaseStatus = TalkItemPurchaseStatus.DONE

    @SerializedName("facingFortune")
    var isFacingFortune: Boolean = false
        private set

    /**
     * Compared with a millisecond threshold, so both timestamps are treated as milliseconds; for
     * example 1,600,000 − 1,000,000 gives 600,000 (10 minutes).
     */
    val duration get() = finishedAt - startedAt

    /**
     * Only an explicit false counts as unread, so a null userRead hides the marker.
     */
    val newMessageVisible get() = (channel == CounselingChannel.MESSAGE) && userRead == false

    // Message counselings can always be reviewed once done; other channels only after a minimum duration.
    val reviewIsVisible
        get() = status == TalkItemPurchaseStatus.DONE && when (channel) {
            CounselingChannel.MESSAGE -> true
            else -> duration > MIN_DURATION_TO_SHOW_REVIEW
        }

    companion object {
        /**
         * 8 minutes is 480,000 ms; the check is strictly greater, so a session of exactly 8
         * minutes does not qualify.
         */
        private val MIN_DURATION_TO_SHOW_REVIEW = TimeUnit.MINUTES.toMillis(8)
    }
}
