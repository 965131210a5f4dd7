/*
 * Holds the state behind the daily fortune screen: today's and tomorrow's results, loading flags
 * and the last load error. Every load runs through the private launch wrapper, which toggles the
 * loading flag and publishes the exception, or null on success, to the error flow. refreshFlow
 * replays one signal, sent at creation and on every retry, for collectors to react to. The tab
 * field picks which result currentFortune exposes and which format builds the share text. Watching
 * an ad reruns the tomorrow load with the last stored date and target plus the ad token.
 */
package app.fortune.tomorrow

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.AdPlacement
import app.bo.ShareUtil
import app.dao.HomeDao
import jp.quatenex.linefortune.android.model.remote.ad.AdVideoTokenInfo
import jp.quatenex.linefortune.android.model.remote.home.FortuneOfTheDayResult
import jp.quatenex.linefortune.android.page.ad.AdBo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.error3.AppBarState

class DailyFortuneViewModel : ViewModel(), AppBarState {
    /**
     * Set this before reading currentFortune or sharing, since both switch on it; any value other
     * than TODAY selects tomorrow's result.
     */
    var tab = FortuneShareFormat.TODAY

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading
    private val _adLoading = MutableLiveData<Boolean>(false)
    val adLoading: LiveData<Boolean> get() = _adLoading

    private val _todayFortune = MutableLiveData<FortuneOfTheDayResult?>()
    private val _tomorrowFortune = MutableLiveData<FortuneOfTheDayResult?>()
    /**
     * A replay of one lets a collector that subscribes after the init emission still receive that
     * first signal.
     */
    private val _refreshFlow = MutableSharedFlow<Unit>(replay = 1)
    val refreshFlow: SharedFlow<Unit> = _refreshFlow

    /**
     * This is a getter, so each read returns the LiveData for the current tab; an observer
     * attached earlier keeps watching the old tab after tab changes.
     */
    val currentFortune: LiveData<FortuneOfTheDayResult?> get() {
        return if (tab == FortuneShareFormat.TODAY) _todayFortune else _tomorrowFortune
    }

    private val _error = MutableStateFlow<Exception?>(null)
    val error: StateFlow<Exception?> = _error.asStateFlow()

    init {
        onRetry()
    }

    override fun onRetry() {
        viewModelScope.launch {
            _refreshFlow.emit(Unit)
        }
    }

    val shareClickListener: (View) -> Unit = { v ->
        getShareText()?.let { shareText ->
            ShareUtil.shareText(v.context, shareText)
        }
    }

    /**
     * Requires the view's context to be an Activity; the ad callback repeats the last tomorrow
     * lookup using the stored inputs.
     */
    val adClickListener: (View) -> Unit = { v ->
        val activity = v.context as Activity
        AdBo.showAdInProgressDialog(activity, AdPlacement.FORTUNE_OF_THE_DAY_TOMORROW) { adToken ->
            loadTomorrowFortune(dateInput, targetInput, adToken)
        }
    }

    /**
     * Written only by loadTomorrowFortune, so both stay null until its first call and the ad
     * callback then falls back to the user's own fortune.
     */
    private var dateInput: String? = null
    private var targetInput: String? = null

    // Shows progress while the block runs and publishes its failure, or null on success
    private suspend fun launch(block: suspend () -> Unit) {
        _loading.postValue(true)
        try {
            block()
            _error.emit(null)
        } catch (e: Exception) {
            _error.emit(e)
        } finally {
            _loading.postValue(false)
        }

    }

    suspend fun loadTodayFortune(dateInput: String?, targetInput: String?) {
        launch {
            // Both inputs must be non-empty for the shared lookup; a null date with a set target,
            // for example, still fetches the user's own fortune.
            val result = if (!dateInput.isNullOrEmpty() && !targetInput.isNullOrEmpty()) {
                // The shared lookup takes the birthday (target) first and the date second.
                HomeDao.getSharedTodayFortuneOfTheDay(targetInput, dateInput)
            } else {
                HomeDao.getTodayFortuneOfTheDay()
            }
            _todayFortune.postValue(result)
        }
    }

    suspend fun loadTomorrowFortune(dateInput: String?, targetInput: String?, adToken: AdVideoTokenInfo? = null) {
        launch {
            // Stored before the request runs, so they are kept even when the request throws.
            this@DailyFortuneViewModel.dateInput = dateInput
            this@DailyFortuneViewModel.targetInput = targetInput
            val result = if (!dateInput.isNullOrEmpty() && !targetInput.isNullOrEmpty()) {
                HomeDao.getSharedTomorrowFortuneOfTheDay(targetInput, dateInput, adToken)
            } else {
                HomeDao.getTomorrowFortuneOfTheDay(adToken)
            }
            // adLoading becomes true only for ad-driven loads and is not cleared here;
            // setAdLoading resets it.
            if (adToken != null) {
                _adLoading.postValue(true)
            }
            _tomorrowFortune.postValue(result)
        }
    }

    /**
     * Exact comparison with 5.0; returns false while today's result has not been loaded.
     */
    fun hasFullScore(): Boolean = _todayFortune.value?.body?.totalPoint == 5.0

    /**
     * Null while the current tab has no result, in which case the share listener does nothing.
     */
    private fun getShareText(): String? = currentFortune.value?.let { tab.buildShareText(it) }

    /**
     * Uses setValue, so it must be called on the main thread, unlike the postValue calls in the
     * loaders.
     */
    fun setAdLoading(loading: Boolean) {
        _adLoading.value = loading
    }
}
