package app.bo

import android.content.Context
import app.bootstrap.ContextProvider
import app.dao.AdDao
import jp.quatenex.linefortune.android.model.remote.ad.FreeCoinInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import welreno.MissionType2

/**
 * Ad state of the main screen: the free-coin (offer wall) info from [AdDao], the tab that shows
 * ads, whether ads are hidden, and the unit cards the user has already opened.
 */
object AdManager {
    private const val PREFS = "ad_manager"
    private const val KEY_SEEN = "seen_card_ids"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var refreshJob: Job? = null

    private val _freeCoin = MutableStateFlow<FreeCoinInfo?>(null)
    val freeCoin: StateFlow<FreeCoinInfo?> = _freeCoin

    private val _visible = MutableStateFlow(true)
    val visible: StateFlow<Boolean> = _visible

    var selectedTab: MissionType2? = null
        private set

    private val prefs get() = ContextProvider.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The screen is in front again: ads may show. */
    fun resume() {
        _visible.value = true
    }

    /** Hides the ads until the next [resume]. */
    fun hide() {
        _visible.value = false
    }

    /** Loads the free-coin info again; a load still running is kept. */
    fun refresh() {
        if (refreshJob?.isActive == true) return
        refreshJob = scope.launch {
            _freeCoin.value = runCatching { AdDao.getFreeCoin() }.getOrNull() ?: _freeCoin.value
        }
    }

    fun onTabSelected(tab: MissionType2) {
        selectedTab = tab
    }

    /** Drops what was loaded for the tabs, so the next [refresh] fetches it anew. */
    fun clearTabAds() {
        refreshJob?.cancel()
        _freeCoin.value = null
    }

    fun isSeen(id: Long): Boolean = prefs.getStringSet(KEY_SEEN, emptySet())!!.contains(id.toString())

    fun markSeen(id: Long) {
        val seen = prefs.getStringSet(KEY_SEEN, emptySet())!! + id.toString()
        prefs.edit().putStringSet(KEY_SEEN, seen).apply()
    }
}
