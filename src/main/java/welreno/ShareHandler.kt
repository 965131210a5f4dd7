package welreno

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the main screen's app bar (MainAppBarView): the tab it belongs to, the mission button
 * and its balloon, the notice badge, and a request to collapse the bar ([expanded] true).
 * [scrollBehavior] records how far the bar is collapsed, from 0 (expanded) to -1 (collapsed).
 */
class ShareHandler : DefaultLifecycleObserver {
    val tabType = MutableLiveData<MissionType2>()
    val missionEnabled = MutableLiveData(false)
    val balloonText = MutableLiveData<String?>()
    val galvoNorEnabled = MutableLiveData(false)
    val expanded = MutableLiveData(false)

    private val scrollValue = MutableStateFlow(0f)
    val scroll: StateFlow<Float> = scrollValue

    val scrollBehavior = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        val range = appBarLayout.totalScrollRange
        scrollValue.value = if (range == 0) 0f else verticalOffset / range.toFloat()
    }
}
