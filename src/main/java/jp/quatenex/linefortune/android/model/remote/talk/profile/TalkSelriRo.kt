/*
 * Holds an expert's talk profile and derives display state from it. Channel flags combine the
 * online status with counselingDetail.isActive, and chat and call also count as enabled when they
 * are reservable. These flags decide whether a notification button is needed.
 * ExpertAction.resolveAction picks the bubble action, which selects the bubble's icon and message.
 * toImageInlineParam merges the status icon and an optional reservation icon into one inline
 * image.
 */
package jp.quatenex.linefortune.android.model.remote.talk.profile

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.ExpertRating
import jp.quatenex.linefortune.android.model.remote.NewTag
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel
import jp.quatenex.linefortune.android.model.remote.talk.CounselingInventory
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertStatus
import jp.quatenex.linefortune.android.model.remote.talk.review.TalkExpertReview
import app.talk.profile.ExpertAction
import app.util2.ColorUtil
import app.ui.dimen.BitmapConverter
import app.ui.dimen.BitmapMerger
import app.ui.dimen.DimenUtil
import app.ui.dimen.ImageInlines

class TalkSelriRo : AbstractRemoteObject(), NewTag, ExpertRating {

    var name: String = ""
    val counselingGrade: TalkExpertGrade = TalkExpertGrade.UNKNOWN
    override val rating: Double = 0.0
    override val reviewCount: Int = 0
    @SerializedName("callReservable") val callIsReservable: Boolean = false
    @SerializedName("chatReservable") val chatIsReservable: Boolean = false
    @SerializedName("notificationSet") var expertAvailableNotificationRegistered: Boolean = false
    val hasTickets = false
    val recentCreated = false
    val reservable = false
    val status = TalkExpertStatus.ONLINE
    private val expertIsOnline: Boolean
        get() = status == TalkExpertStatus.ONLINE

    /**
     * Accepts only channels whose requireExpertIsOnline is true; any other channel makes require
     * throw IllegalArgumentException. Video, chat and call go through here.
     */
    fun canCounselNow(channel: CounselingChannel): Boolean {
        require(channel.requireExpertIsOnline)
        return expertIsOnline && counselingDetail.isActive(channel)
    }

    /**
     * For example, an offline expert with chatIsReservable true still has chat enabled.
     */
    val chatIsEnabled: Boolean
        get() = canCounselNow(CounselingChannel.CHAT) || chatIsReservable
    val callIsEnabled: Boolean
        get() = canCounselNow(CounselingChannel.CALL) || callIsReservable

    /**
     * Checks only whether the channel is active, not the online status, so this can be true while
     * the expert is offline.
     */
    val messageIsEnabled: Boolean
        get() = counselingDetail.isActive(CounselingChannel.MESSAGE)
    val videoIsEnabled: Boolean
        get() = canCounselNow(CounselingChannel.VIDEO)

    @SerializedName("facingFortune")
    val isFacingFortune = false

    /**
     * True only when realtime counseling exists yet no realtime channel is usable. For example, an
     * offline expert with realtime counseling and no reservable call or chat needs the button.
     */
    val requireNotificationButton: Boolean
        get() = counselingDetail.hasRealtimeCounseling && !videoIsEnabled && !chatIsEnabled && !callIsEnabled

    val counselingDetail: CounselingInventory = CounselingInventory()

    override val new: Boolean
        get() = recentCreated

    fun gradeName(context: Context): String = context.getString(counselingGrade.nameResId)

    val sections: List<AbstractExpertDetailSection> = emptyList()

    var friendshipStatus: TalkExpertRelation = TalkExpertRelation.UNSPECIFIED

    /**
     * Recomputed on every access, so bubbleImgRes, isBubbleVisible and getBubbleMessage each
     * resolve the action again.
     */
    val bubbleStatus: ExpertAction
        get() = ExpertAction.resolveAction(this)

    val reviewList: List<TalkExpertReview> = emptyList()

    /**
     * NONE and any action not listed here fall back to a transparent drawable.
     */
    val bubbleImgRes: Int
        get() = when (bubbleStatus) {
            ExpertAction.VIDEO -> R.drawable.ic_img_snackbar_videocal
            ExpertAction.ONLINE_TICKET -> R.drawable.ic_img_snackbar_ticket
            ExpertAction.ONLINE -> R.drawable.ic_img_snackbar_first
            ExpertAction.RESERVE -> R.drawable.ic_img_snackbar_schedule
            else -> R.drawable.round_transparent
        }

    val profileURL: String = ""

    val isBubbleVisible: Boolean
        get() = bubbleStatus != ExpertAction.NONE

    /**
     * Matches bubbleImgRes case for case, so an action added to one mapping needs adding to the
     * other as well.
     */
    fun getBubbleMessage(context: Context): String {
        return when (bubbleStatus) {
            ExpertAction.VIDEO -> context.getString(R.string.expertprofiletalkfortune_desc_snackbarvideo)
            ExpertAction.ONLINE_TICKET -> context.getString(R.string.expertprofiletalkfortune_desc_snackbarone)
            ExpertAction.ONLINE -> context.getString(R.string.expertprofiletalkfortune_desc_snackbartwo)
            ExpertAction.RESERVE -> context.getString(R.string.expertprofiletalkfortune_desc_snackbartheree)
            else -> context.getString(R.string.value_empty)
        }
    }

    // Merges the status icon and, if reservable, the reservation icon into one inline image
    fun toImageInlineParam(): ImageInlines.ImageParam {
        // Either drawable may be missing, which leaves a null bitmap in the array passed to merge.
        val statusBitmap: Bitmap? = ColorUtil.getDrawable(status.resId)?.let { BitmapConverter.toBitmap(it) }
        val reservationBitmap: Bitmap? = if (reservable) {
            ColorUtil.getDrawable(R.drawable.icon_reservation)?.let { BitmapConverter.toBitmap(it) }
        } else {
            null
        }
        // The offset and spacing are given in dp and converted to pixels before merging.
        val merged = BitmapMerger.merge(
            arrayOf(statusBitmap, reservationBitmap),
            Point(DimenUtil.dpToPx(3), DimenUtil.dpToPx(14)),
            DimenUtil.dpToPx(5)
        )
        // A null merge result produces an ImageParam without a drawable.
        return ImageInlines.ImageParam(merged?.let { BitmapMerger.toDrawable(it) }, verticalAlignment = 1)
    }
}
