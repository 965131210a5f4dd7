/*
 * Backs one mission item row through data binding. selectedItem holds the item, and the getters
 * turn it into deadline, icon and reward text for the layout. clickListener either claims the
 * reward of a completed mission or starts one that isn't finished, and reports claims and errors
 * to listener. Each getter and listener reads selectedItem when it is called, so the item must be
 * set before the row is drawn or clicked.
 */
package app.mission

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.Analytics
import analytics.AnalyticsEvent
import app.bo.SchemeRouter
import app.dao.MissionDao
import app.event.MissionRewardUpdateEvent
import logging.Logger
import app.mission.MissionListAdapter.RewardCallback
import app.ui.dimen.DateFormatter
import app.widget.CoroutineProgressDialog
import app.util2.runOnMain
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.RewardType
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem

class MissionCardItemViewModel : ViewModel() {

    /**
     * Receives claim results and claim errors; while it is null, those outcomes are dropped.
     */
    var listener: RewardCallback? = null
    val selectedItem = MutableLiveData<MissionCardItem>()

    /**
     * Fills the deadline template with the reward receivable date, formatted as month and day.
     * Gives an empty string when no item is selected.
     */
    fun getDeadlineText(context: Context) =
        selectedItem.value?.let {
            context.getString(
                R.string.mission_desc_deadlineforreceiving,
                DateFormatter.formatDate(it.detail.progress.rewardReceivableDate, R.string.dateformat_month_day)
            )
        } ?: ""

    @DrawableRes
    fun getRewardIcon(rewardType: RewardType): Int = when (rewardType) {
        // Uses the ticket grade's icon. Falls back to the basic icon when no item is selected or
        // the item has no grade.
        RewardType.TICKET -> selectedItem.value?.getTicketIconResId() ?: R.drawable.ic_icon_basic_20
        else -> {
            rewardType.iconRes
        }
    }

    @StringRes
    private fun getRewardDescRes(rewardType: RewardType) = when (rewardType) {
        RewardType.COIN -> R.string.mission_desc_rewardcoincount
        RewardType.LIMITED_UNIT -> R.string.mission_desc_limitedunit
        RewardType.TICKET -> R.string.mission_desc_rewardticketcount
        RewardType.FREE_TIME -> R.string.mission_desc_rewardfreetimecount
        RewardType.LIMITED_MENU -> R.string.mission_desc_rewardlimitedmenucount
    }

    @DrawableRes
    private fun MissionCardItem.getTicketIconResId() = detail.ticketGrade?.iconResId

    fun getRewardSummary(context: Context) = selectedItem.value?.let { formatRewardText(context, it) }

    /**
     * TICKET passes the grade's name before the count, so its format string must take those two
     * arguments in that order. LIMITED_UNIT joins two strings and passes the count as text.
     */
    fun formatRewardText(context: Context, card: MissionCardItem) =
        when (card.type) {
            RewardType.COIN -> context.getString(
                getRewardDescRes(card.type),
                card.detail.rewardCount
            )
            RewardType.TICKET -> context.getString(
                getRewardDescRes(card.type),
                card.detail.ticketGrade?.let { context.getString(it.nameResId) },
                card.detail.rewardCount
            )
            RewardType.FREE_TIME -> context.getString(getRewardDescRes(card.type), card.detail.rewardCount)
            RewardType.LIMITED_MENU ->
                context.getString(getRewardDescRes(card.type), card.detail.rewardCount)
            // Joins the plain label with a separate count string and passes the count in as text.
            RewardType.LIMITED_UNIT -> context.getString(getRewardDescRes(card.type)) + context.getString(
                R.string.mission_desc_limitedunitcount, card.detail.rewardCount.toString()
            )
        }


    /**
     * 미션 상세페이지 이동 또는 완료된 미션 얻기
     */
    val clickListener: (View) -> Unit = { view ->
        if (selectedItem.value?.detail?.progress?.completed == true) {
            // Runs the claim request behind a progress dialog. On success the update event is
            // posted first, and then listener gets the mission id and the request's result.
            selectedItem.value?.let { card ->
                CoroutineProgressDialog(view.context).executeTask(
                    { MissionDao.receiveCompletionMissionReward(card.detail) },
                    {
                        MissionRewardUpdateEvent(card.detail).post()
                        // Keeps listener work on the main thread.
                        runOnMain {
                            listener?.onRewardClaimed(card.detail.id, it)
                        }
                    },
                    { listener?.onError(it) }
                )
            }
        } else {
            // Any failure from tracking or from starting the mission is logged and swallowed, so a
            // bad item doesn't crash the click.
            selectedItem.value?.let { card ->
                try {
                    Analytics.track(AnalyticsEvent.MISSION_START)
                    card.detail.type.startMission(view.context, card.detail)
                } catch (e: Exception) {
                    Logger.log(e)
                }
            }
        }
    }


    /**
     * Does nothing when no item is selected or the item has no reward link.
     */
    val rewardLinkClickListener: (View) -> Unit = { view ->
        selectedItem.value?.detail?.rewardLink?.let {
            SchemeRouter.routeUriString(view.context, it)
        }
    }
}
