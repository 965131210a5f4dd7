/*
 * Holds the app bar state for the main screen and reacts to its taps. The offset listener turns
 * the collapse offset into a scroll fraction and stores it in the flow of the current tab. The
 * click listener sends notification and search taps to their handlers, and the lifecycle hook
 * reports resume events. The tab title, the back, search and notification flags and the home-or-my
 * check all follow the currentTab LiveData.
 */
package jp.quatenex.linefortune.android.page.main

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.google.android.material.appbar.AppBarLayout
import handler.MainScreenHandler
import handler.NotificationIconHandler
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.search.SearchActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import log.ClickEvent
import log.ClickLogger
import resource.ResourceProvider
import tab.MainTab

class AppBarViewModel : ViewModel(), LifecycleObserver {


    private val homeScrollValue = MutableStateFlow(0f)
    private val fortuneScrollValue = MutableStateFlow(0f)


    val homeScroll: StateFlow<Float> = homeScrollValue
    private val fortuneScroll: StateFlow<Float> = fortuneScrollValue
    val title = MutableLiveData<String>()
    val currentTab = MutableLiveData(MainTab.HOME)
    val showNotification = MutableLiveData(false)
    val showSearch = MutableLiveData(false)
    val showBack = MutableLiveData(false)

    /**
     * The fraction is the offset divided by the total scroll range. For example, an offset of -150
     * with a range of 300 stores -0.5.
     */
    val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val scrollModifier = verticalOffset / appBarLayout.totalScrollRange.toFloat()
        // Only the home tab and the two fortune tabs record the value; any other tab, or a null
        // tab, drops it.
        when (currentTab.value) {
            MainTab.HOME -> homeScrollValue.value = scrollModifier
            MainTab.AUTHENTIC_FORTUNE, MainTab.TALK_FORTUNE -> fortuneScrollValue.value = scrollModifier
            else -> {
            }
        }
    }

    /**
     * Search taps are logged before SearchActivity opens. Views with any other id do nothing.
     */
    val clickListener: (View) -> Unit = { v ->
        when (v.id) {
            R.id.iv_actionbar_noti -> {
                NotificationIconHandler.onClick()
            }
            R.id.iv_actionbar_search -> {
                ClickLogger.log(ClickEvent.SEARCH_FORTUNE)
                SearchActivity.start(v.context)
            }
        }
    }

    /**
     * Only the two fortune tabs have a title string; every other tab gives null.
     */
    val tabTitle: String?
        get() = when (currentTab.value) {
            MainTab.AUTHENTIC_FORTUNE -> ResourceProvider.getString(R.string.common_desc_linefortune)
            MainTab.TALK_FORTUNE -> ResourceProvider.getString(R.string.common_desc_welreno)
            else -> null
        }

    /**
     * A null current tab counts as false.
     */
    val isHomeOrMyTab: Boolean
        get() = currentTab.value?.let { it == MainTab.HOME || it == MainTab.MY } ?: false


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeCycleResume() {
        MainScreenHandler.onAppBarResume()
        if(currentTab.value == MainTab.MY) {
            MainScreenHandler.onMyTabResume()
        }
    }
}
