/*
 * Holds the state of a result screen for one item, which moves from a showing phase into a review
 * phase. The screen gets a result through getZenbeviaResult, which returns a passed-in result or
 * fetches one by id, then hands the pair to setZenbeviaResult. A coroutine started at construction
 * switches to the review state after five seconds unless resetAction does so first;
 * updateReviewState sets canReview false and a blueberry theme, and canSubmit and autoFollowed are
 * derived from that. Two event-bus subscribers update reviewed and subscribeTargets, and scroll
 * positions are turned into a scroll target by comparing each position with the previous one.
 */
package zenbevia.result

import analytics.Analytics
import analytics.AnalyticsEvent
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.dimen.AuthenticItemState
import app.ui.dimen.dp
import app.ui.dimen.observeEvent
import app.dao.AuthenticFortuneDao
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.event.EventCategory
import app.event.ReviewSubmitEvent
import eventbus.EventBus
import eventbus.LifecycleSubscriber
import app.ext.launchInViewModelScope
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResultPriceType
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayItem
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import kotlinx.coroutines.delay
import app.talk.profile.ProgressState
import app.animation.CardItem
import app.animation.CardItemList
import app.recyclerview.TypeInfoViewModel
import kotlin.math.abs

class ZenbeviaResultViewModel : TypeInfoViewModel() {

    private val mutableError = MutableLiveData<Exception?>()
    val error: LiveData<Exception?> = mutableError
    private val mutableResult = MutableLiveData<AuthenticItemResult?>()
    val result: LiveData<AuthenticItemResult?> = mutableResult
    private val mutableCanSubmit = MediatorLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> = mutableCanSubmit
    /**
     * Starts true and stays true until updateReviewState or a review event posts a value.
     */
    private val mutableReviewed = MutableLiveData(true)
    val reviewed: LiveData<Boolean> = mutableReviewed
    private val mutableCanReview = MutableLiveData(true)
    val canReview: LiveData<Boolean> = mutableCanReview
    /**
     * Recomputed only when canReview changes, reading whatever result is set at that moment; a
     * later result change alone does not update it.
     */
    val autoFollowed: LiveData<Boolean> = canReview.map {
        if (it == false) result.value?.autoFollowed ?: false else false
    }
    private val mutableTheme = MutableLiveData(AuthenticItemState.PALE_LAVENDER_THEME)
    val theme: LiveData<AuthenticItemState> = mutableTheme
    private val mutableScrollOffset = MutableLiveData(0)
    private val scrollOffset: LiveData<Int> = mutableScrollOffset
    private val mutableScrollTarget = MutableLiveData(ProgressState.SCROLL_TOP)
    val scrollTarget: LiveData<ProgressState> = mutableScrollTarget
    private val mutableSubscribeTargets =
        MutableLiveData<List<ExpertFortuneOfTheDaySubscribeTarget>>(emptyList())
    val subscribeTargets: LiveData<List<ExpertFortuneOfTheDaySubscribeTarget>> =
        mutableSubscribeTargets
    /**
     * Both subscribers are registered on the shared bus during construction and must be
     * unregistered in onCleared, or the bus keeps delivering to a cleared ViewModel.
     */
    private var reviewSubscription: LifecycleSubscriber =
        observeEvent(EventCategory.REVIEW_SUBMIT, ReviewSubmitEvent::class.java, this::onEventReview)
            .also { EventBus.instance.register(it) }
    private var dailyFortuneSubscription: LifecycleSubscriber =
        observeEvent(
            EventCategory.DAILY_FORTUNE_SUBSCRIPTION_UPDATE,
            DailyFortuneSubscriptionUpdateEvent::class.java,
            this::onEventSubscription
        ).also { EventBus.instance.register(it) }
    private val mutableEvents = MutableLiveData<CardItemList<CardItem>>(CardItemList.Empty)
    val events: LiveData<CardItemList<CardItem>> = mutableEvents

    init {
        // Two sources so that a change to either result or canReview recomputes the flag: it is
        // true only when a result is set and the review phase has begun.
        mutableCanSubmit.addSource(result) {
            mutableCanSubmit.value = canReview.value == false && it != null
        }
        mutableCanSubmit.addSource(canReview) {
            mutableCanSubmit.value = mutableResult.value != null && it == false
        }
    }

    // Switches to the review state once the result has been shown for a while
    private val showJob = launchInViewModelScope {
        // The job starts when the ViewModel is built, so the five seconds count from construction,
        // not from when a result is set.
        delay(DateUtils.SECOND_IN_MILLIS * 5)
        updateReviewState()
    }

    override fun onCleared() {
        EventBus.instance.unregister(reviewSubscription)
        EventBus.instance.unregister(dailyFortuneSubscription)
        super.onCleared()
    }

    // Skips the delay and switches to the review state right away
    val resetAction: (() -> Unit) = {
        showJob.cancel()
        updateReviewState()
    }

    private fun onEventReview(event: ReviewSubmitEvent) {
        // With no result loaded the item id side is null, so the flag then depends only on whether
        // the event value is null.
        mutableReviewed.postValue(mutableResult.value?.itemId == event.value)
    }

    private fun onEventSubscription(event: DailyFortuneSubscriptionUpdateEvent) {
        mutableSubscribeTargets.postValue(event.value)
    }

    fun findSubscribeSuggestion(): ExpertFortuneOfTheDayItem? {
        // Yields null when there is no result, no suggestion, or the suggestion already equals one
        // of the current subscribe targets.
        return when (val suggestion =
            mutableResult.value?.subscribeSuggestion ?: return null) {
            in mutableSubscribeTargets.value.orEmpty() -> null
            else -> suggestion
        }
    }

    /**
     * A passed-in result wins and keeps its isPale flag; otherwise the item is fetched by id and
     * paired with false, and a failed fetch gives a null result.
     */
    suspend fun getZenbeviaResult(
        result: AuthenticItemResult?, id: Long?, isPale: Boolean
    ): Pair<AuthenticItemResult?, Boolean> {
        when {
            result != null -> return result to isPale
            id != null -> return getResultItem(id) to false
        }
        // Reached only when both result and id are null.
        throw IllegalArgumentException()
    }

    fun applyFortuneTheme(isPale: Boolean) {
        mutableTheme.postValue(when {
            isPale -> AuthenticItemState.PALE_LAVENDER_THEME
            else -> AuthenticItemState.WHITE_THEME
        })
    }

    fun onScrollPositionChanged(position: Int) {
        // For example, with a stored offset of 100 and a new position of 120, the target becomes
        // SCROLL_ABOVE if 20 exceeds 3.dp; a smaller change posts nothing.
        val offset = mutableScrollOffset.value ?: 0
        postScrollTarget(when {
            position == 0 -> ProgressState.SCROLL_TOP
            position > offset && abs(position - offset) > 3.dp -> ProgressState.SCROLL_ABOVE
            position < offset && abs(position - offset) > 3.dp -> ProgressState.SCROLL_BELOW
            else -> null
        })
        // Stored on every call, even when no target is posted, so the next comparison is against
        // this position.
        mutableScrollOffset.value = position
    }

    fun postScrollTarget(target: ProgressState?) {
        when (target) {
            // A null target leaves the previous scroll target in place.
            null -> return
            else -> mutableScrollTarget.value = target
        }
    }

    private suspend fun getResultItem(id: Long): AuthenticItemResult? {
        return try {
            // A successful fetch clears any earlier error.
            AuthenticFortuneDao.getItemResult(id).also { mutableError.postValue(null) }
        } catch (e: Exception) {
            mutableError.postValue(e)
            null
        }
    }

    fun setZenbeviaResult(zenbevia: Pair<AuthenticItemResult?, Boolean>) {
        val (result, reset) = zenbevia
        // Set synchronously, so this must run on the main thread; canSubmit is recomputed at once.
        mutableResult.value = result
        when (result?.valueType) {
            // Only subscribable results send the analytics event.
            AuthenticItemResultPriceType.SUBSCRIBABLE -> Analytics.track(AnalyticsEvent.DIVINE_DAILYFORTUNE)
            else -> Unit
        }
        // The second value is the flag from getZenbeviaResult: false for a freshly fetched result,
        // so the five-second wait is skipped and the review state shows at once; a passed-in
        // result keeps its isPale flag and the wait runs only when that flag is false.
        if (!reset) resetAction()
    }

    private fun updateReviewState() {
        mutableCanReview.postValue(false)
        mutableTheme.postValue(AuthenticItemState.BLUEBERRY_THEME)
        // Without a result, reviewed falls back to true.
        mutableReviewed.postValue(mutableResult.value?.reviewed ?: true)
    }

    companion object
}
