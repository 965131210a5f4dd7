/*
 * Holds screen state for an anchor ad and a free pass banner as StateFlows. At creation it loads
 * an ad config to set anchor ad visibility, falling back to visible when the load throws an
 * IOException. Selecting a badge sets showType. A positive badge starts a coroutine that
 * alternates TICKET and FREE_TIME. Each badge change cancels the previous coroutine, so at most
 * one runs. The free ticket banner shows only while the selected badge is visible, the banner
 * hasn't been closed and the display count is zero.
 */
package welreno

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.HomeDao
import app.ext.isPositive
import logging.Logger
import app.util.orTrue
import analytics.Analytics
import analytics.AnalyticsEvent
import java.io.IOException
import jp.quatenex.linefortune.android.model.remote.badge.TalkBadge
import jp.quatenex.linefortune.android.model.remote.badge.positive
import jp.quatenex.linefortune.android.model.remote.badge.visible
import jp.quatenex.linefortune.android.model.remote.home.AdConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {

    companion object {
        /**
         * Interval in milliseconds between alternations of showType.
         */
        private const val TOGGLE_DELAY_IN_MILLIS: Long = 3_000L
    }

    /**
     * Kept so that the next badge change can cancel the running alternation.
     */
    private var toggleJob: Job? = null
    private val mutableAnchorAdVisible: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val anchorAdVisible: StateFlow<Boolean> = mutableAnchorAdVisible.asStateFlow()
    private val mutableBannerClosed: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    private val mutableSelectedBadge: MutableStateFlow<TalkBadge?> = MutableStateFlow(value = null)
    val selectedBadge: StateFlow<TalkBadge?> = mutableSelectedBadge.asStateFlow()
    private val mutableDisplayCount: MutableStateFlow<Int> = MutableStateFlow(value = 0)

    /**
     * Started eagerly, so the value tracks its sources from construction; a visible badge with
     * displayCount 1 still yields false.
     */
    val isFreeTicketBannerVisible: StateFlow<Boolean> = combine(
        mutableBannerClosed,
        selectedBadge,
        mutableDisplayCount,
    ) { bannerClosed: Boolean, selectedBadge: TalkBadge?, displayCount: Int ->
        selectedBadge?.visible == true && bannerClosed.not() && displayCount == 0
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    private val mutableShowType: MutableStateFlow<PassType?> = MutableStateFlow(value = null)
    val showType: StateFlow<PassType?> = mutableShowType.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                val config: AdConfig? = HomeDao.getAdConfig()
                mutableAnchorAdVisible.value = config?.showAnchorAd.orTrue()
            } catch (e: IOException) {
                mutableAnchorAdVisible.value = true
                Logger.e("Failed to get ad config with error: $e")
            }
        }
    }

    fun onCloseTapped() {
        // Nothing resets this flag, so the banner stays hidden for the rest of this ViewModel's
        // life.
        mutableBannerClosed.value = true
        // The event is chosen by the type on display at tap time; a null type tracks nothing.
        when (mutableShowType.value) {
            PassType.TICKET -> Analytics.trackEvent(
                AnalyticsEvent.TALK_FREETICKETBER_CLOSE_TAP,
            )
            PassType.FREE_TIME -> Analytics.trackEvent(
                AnalyticsEvent.TALK_FREETIMEBER_CLOSE_TAP,
            )
            else -> Unit
        }
    }

    fun setDisplayCount(count: Int) {
        mutableDisplayCount.value = count
    }

    fun selectBadge(badge: TalkBadge?) {
        // Reselecting an equal badge returns here, so an alternation already running is not
        // restarted.
        if (mutableSelectedBadge.value == badge) {
            return
        }
        mutableSelectedBadge.value = badge
        onBadgeChanged(badge)
    }

    private fun onBadgeChanged(badge: TalkBadge?) {
        // Cancelled before any branch, so switching to null or to any other badge always stops the
        // previous alternation.
        toggleJob?.cancel()
        toggleJob = null
        when {
            badge == null -> {
                mutableShowType.value = null
                return
            }
            // Checked first, so a positive badge wins over its bonus fields; if no branch matches,
            // showType keeps its previous value.
            badge.positive -> {
                toggleFreeTicketShowType()
                return
            }
            badge.bonusTicket.isPositive() -> {
                mutableShowType.value = PassType.TICKET
                return
            }
            badge.bonusTime.isPositive() -> {
                mutableShowType.value = PassType.FREE_TIME
                return
            }
        }
    }

    private fun toggleFreeTicketShowType() {
        // TICKET shows at once and the loop waits before its first switch: TICKET at 0 s,
        // FREE_TIME at 3 s, TICKET at 6 s.
        mutableShowType.value = PassType.TICKET
        // Alternates the banner between ticket and free time until cancelled
        toggleJob = viewModelScope.launch {
            delay(timeMillis = TOGGLE_DELAY_IN_MILLIS)
            while (true) {
                // Any value other than TICKET, null included, switches to TICKET.
                mutableShowType.value = when (mutableShowType.value) {
                    PassType.TICKET -> PassType.FREE_TIME
                    else -> PassType.TICKET
                }
                delay(timeMillis = TOGGLE_DELAY_IN_MILLIS)
            }
        }
    }
}
