/*
 * Loads today's mission report on the IO dispatcher and drops completed items from each card. It
 * puts a card built from the completed missions at the top, then publishes the cards and the
 * reward summaries through LiveData. onRetry runs as soon as the ViewModel is created and drives
 * the loading flag; only the first successful load emits on retryFlow, after a one-second wait.
 * refresh emits on reloadFlow whether or not the load succeeded. The callback object handles a
 * received reward: it updates the cached cards and summaries, then shows a toast or a reward
 * dialog chosen by reward type.
 */
package app.mission

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.bo.ExceptionMapper
import app.bo.SchemeRouter
import app.dao.MissionDao
import app.error3.AppBarState
import app.error3.OwnerInfo
import app.toolbox.StringResolver
import app.ui.dimen.DateChecker
import app.ui.dimen.DateFormatter
import app.widget.ConfirmDialog
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.RewardType
import jp.quatenex.linefortune.android.model.remote.mission.MissionBonus
import jp.quatenex.linefortune.android.model.remote.mission.MissionCard
import jp.quatenex.linefortune.android.model.remote.mission.MissionCardItem
import jp.quatenex.linefortune.android.model.remote.mission.RewardSummaryItem
import jp.quatenex.linefortune.android.model.remote.mission.TodayMissionReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MissionContract : ViewModel(), AppBarState {

    /**
     * Posted true when each onRetry run starts and false in its finally block; refresh never
     * changes it.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    // 報酬リスト
    val rewardSummaries = MutableLiveData<List<RewardSummaryItem>>(ArrayList())

    // ミッションカードリスト
    val missionCards = MutableLiveData<List<MissionCard>>(ArrayList())

    // 画面表示時の初回取得のみを行うためのフラグ
    var shouldReload: Boolean = true

    /**
     * Has no replay and no buffer, so emit suspends until subscribers take the value, and a value
     * emitted while nobody collects is lost.
     */
    private val reloadChannel = MutableSharedFlow<Boolean>()
    val reloadFlow = reloadChannel.asSharedFlow()

    private val retryChannel = MutableSharedFlow<Boolean>()
    val retryFlow = retryChannel.asSharedFlow()

    private val errorLiveData = MutableLiveData<Exception>()
    val errors: LiveData<Exception>
        get() = errorLiveData

    private val rewardRetryChannel = MutableSharedFlow<Unit>()
    val rewardRetryFlow = rewardRetryChannel.asSharedFlow()

    /**
     * Starts at 300f; nothing in this class reads or changes it afterwards.
     */
    val loadMoreThreshold = MutableLiveData(300f)

    init {
        // Starts the first load at construction, so loading, errors and the lists can change
        // before any observer subscribes.
        onRetry()
    }

    /**
     * Return true if all cards contain no items.
     */
    val showEmptyState: LiveData<Boolean> = missionCards.map {
        // all returns true on an empty list, so having no cards at all also counts as the empty
        // state.
        it.all { card ->
            card.isEmpty
        }
    }

    private suspend fun loadTodayMissionReport() {
        // Clears the previous exception before fetching, so observers get null instead of a stale
        // error while the new request runs.
        errorLiveData.postValue(null)
        applyReport(MissionDao.getTodayMissionReport())
    }

    private fun applyReport(report: TodayMissionReport) {
        // 表示するカードリストを準備
        val filterMissionCards = report.missionCards.toMutableList()

        // フィルタ
        filterMissionCards.forEach {
            // toMutableList copies only the list, so this replaces items on the card objects from
            // the report itself. For example, items [A completed, B open] become [B].
            it.items = it.items.filterNot { item ->
                item.detail.progress.completed
            }
        }

        // 達成完了状態のミッションがある場合はカードリストの先頭に追加
        if (report.completedCards.isNotEmpty()) {
            // Index 0 places the completed-missions card before every other card; when
            // completedCards is empty no extra card is added.
            filterMissionCards.add(0, MissionCard.createNotReceived(report.completedCards))
        }

        // postValue is used because this runs on the IO dispatcher; the two lists are posted
        // separately, so observers may see new cards before new summaries.
        missionCards.postValue(filterMissionCards)
        rewardSummaries.postValue(report.rewardSummary)
    }

    private fun showRewardDialog(context: Context, imageResId: Int, title: String, buttonText: String, missionBonus: MissionBonus) {
        // The message shows the bonus expiry date formatted as year-month-day; the button opens
        // the bonus URL as an app scheme only when the URL is non-empty.
        val dialog = ConfirmDialog.Builder()
                .setLayout(R.layout.widget_icon_reward_dialog)
                .setIcon(imageResId)
                .setSize(134, 80)
                .setTitle(title)
                .setMessage(context.getString(R.string.missionrewardpopup_desc_expirationdate, DateFormatter.formatDateByStyle(missionBonus.expireAt, R.string.dateformat_year_month_day)))
                .setButtonText(buttonText)
                .setCloseButtonText(R.string.common_desc_close)
                .setOnButtonClick { if (missionBonus.url.isNotEmpty()) SchemeRouter.openAppSchemeString(context, missionBonus.url) }
                .create(context)
        dialog.setCancelable(false)
    }

    // <editor-fold desc="Manage Mission Card">
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadTodayMissionReport()
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            } finally {
                // Inside finally, so reloadFlow receives true after both success and failure; on
                // failure the exception has already been posted to errors.
                reloadChannel.emit(true)
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="フリータイム報酬選択時の処理">
    fun showFreeTimeReward(context: Context, missionBonus: MissionBonus) {
        val title = context.getString(R.string.missionrewardpopup_title_freetime, missionBonus.rewardCount.toString())
        val buttonText = context.getString(R.string.missionrewardpopup_button_seeonlineteller)
        showRewardDialog(context, R.drawable.ic_img_missionpopup_time, title, buttonText, missionBonus)
    }
    // </editor-fold>

    // <editor-fold desc="限定メニュー報酬選択時の処理">
    fun showLimitedMenuReward(context: Context, missionBonus: MissionBonus) {
        val title = context.getString(R.string.missionrewardpopup_title_limitedmenu)
        val buttonText = context.getString(R.string.missionrewardpopup_button_seelimitedmenu)
        showRewardDialog(context, R.drawable.ic_img_missionpopup_menu, title, buttonText, missionBonus)
    }
    // </editor-fold>

    // <editor-fold desc="限定ユニット報酬選択時の処理">
    fun showLimitedUnitReward(context: Context, missionBonus: MissionBonus) {
        val title = context.getString(R.string.missionrewardpopup_title_limitedunit)
        val buttonText = context.getString(R.string.missionrewardpopup_button_seelimitedunit)
        showRewardDialog(context, R.drawable.ic_img_missionpopup_unit, title, buttonText, missionBonus)
    }
    // </editor-fold>

    // <editor-fold desc="チケット報酬選択時の処理">
    fun showTicketReward(context: Context, missionBonus: MissionBonus) {
        // Without a ticket grade no title can be formatted, so nothing is shown.
        missionBonus.ticketGrade?.let {
            val title = context.getString(R.string.missionrewardpopup_title_ticket, context.getString(it.nameResId), missionBonus.rewardCount.toString())
            val buttonText = context.getString(R.string.missionrewardpopup_button_seefortuneteller, context.getString(it.nameResId))
            showRewardDialog(context, R.drawable.ic_img_missionpopup_ticket, title, buttonText, missionBonus)
        }
    }
    // </editor-fold>

    // <editor-fold desc="Implements of AppBarState">
    override fun onRetry() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            try {
                this@MissionContract.loadTodayMissionReport()
                if (shouldReload) {
                    shouldReload = false
                    // Waits one second after the report has been posted before signalling
                    // retryFlow.
                    delay(1000)
                    retryChannel.emit(true)
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            } finally {
                loading.postValue(false)
            }
        }
    }

    // </editor-fold>

    // <editor-fold desc="ミッション達成時のコールバック">
    val callback = object : MissionCallback {
        override fun onError(exception: Exception) {
            val errorResult = ExceptionMapper.toError(exception)
            // A NOT_FOUND result is not shown as an error: it signals rewardRetryFlow and reloads
            // the whole report through refresh. Every other error type goes to errors.
            if (errorResult.type == OwnerInfo.NOT_FOUND) {
                viewModelScope.launch {
                    rewardRetryChannel.emit(Unit)
                }
                refresh()
            } else {
                errorLiveData.postValue(exception)
            }
        }

        override fun onReceiveReward(context: Context, id: Long, items: List<MissionCardItem>, missionBonus: MissionBonus) {
            // Reads .value and writes with value =, which LiveData allows only on the main thread,
            // so this must be called there.
            val missionCards = missionCards.value
            missionCards?.run {
                indexOfFirst { it.id == id }
                        .let { this[it].items = items }
                // Reassigns the same list after changing one card in place, so observers are
                // notified of the change.
                this@MissionContract.missionCards.value = this
            }

            val rewardSummaries = rewardSummaries.value
            rewardSummaries?.run {
                // find updates only the first summary whose reward type matches, and only if the
                // bonus was completed today. For example, available 5 with rewardCount 2 becomes
                // 3.
                find { it.missionRewardType == missionBonus.rewardType && DateChecker.isSameDayAsNow(missionBonus.completedAt) }
                        ?.let { it.available = it.available - missionBonus.rewardCount }
                // 報酬に対するトーストを表示
                when (missionBonus.rewardType) {
                    RewardType.COIN -> StringResolver.showToastText(context.getString(R.string.mission_toast_acceptedreward))
                    RewardType.TICKET -> showTicketReward(context, missionBonus)
                    RewardType.LIMITED_MENU -> showLimitedMenuReward(context, missionBonus)
                    RewardType.LIMITED_UNIT -> showLimitedUnitReward(context, missionBonus)
                    RewardType.FREE_TIME -> showFreeTimeReward(context, missionBonus)
                    else -> { /* 上記以外は特になにもしない */ }
                }
            }
            // Writes the same, possibly changed, list back so summary observers are notified.
            this@MissionContract.rewardSummaries.value = rewardSummaries
        }
    }
    // </editor-fold>

    interface MissionCallback {
        /**
         * Called with the card id and its new item list after a reward is received; onError is
         * called when receiving fails.
         */
        fun onReceiveReward(context: Context, id: Long, items: List<MissionCardItem>, missionBonus: MissionBonus)
        fun onError(exception: Exception)
    }
}
