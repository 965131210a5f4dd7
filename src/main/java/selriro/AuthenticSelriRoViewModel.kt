/*
 * Holds the state of an expert profile screen: the profile, its follow flag, the current tab index
 * and tab re-tap events. Follow, unfollow and subscribe do no network work themselves. Each wraps
 * a suspend task and its success and failure callbacks in an InviteState and sets it on
 * actionEvents for an observer to run. The success callbacks then update followed or post app
 * events.
 */
package selriro

import analytics.Analytics
import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.bo.ExceptionMapper
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.lifecycle.SingleEventLiveData
import app.recyclerview.TypeInfoViewModel
import app.toolbox.StringResolver
import app.util2.runOnMain
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticSelriRo
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget
import jp.quatenex.linefortune.android.model.remote.mission.TutorialMissionHint
import app.animation.InviteState

class AuthenticSelriRoViewModel : TypeInfoViewModel() {
    private val mutableProfile = MutableLiveData<AuthenticSelriRo>()
    val profile: LiveData<AuthenticSelriRo> = mutableProfile

    private val mutableTabIndex = MutableLiveData(0)
    val tabIndex: LiveData<Int> = mutableTabIndex

    private val mutableActionEvents = SingleEventLiveData<InviteState>()
    val actionEvents: LiveData<InviteState> = mutableActionEvents

    /**
     * Seeded from the profile in updateProfile, then overwritten by follow or unfollow success
     * callbacks.
     */
    private val mutableFollowed = MutableLiveData<Boolean>()
    val followed: LiveData<Boolean> = mutableFollowed

    // Tapped category paired with whether it was already the selected one
    private val mutableSelectedCategory =
        MutableLiveData<Pair<AuthenticTopCategory, Boolean>>()

    // Emits a category only when its tab is tapped again, otherwise null
    val selectedCategory: LiveData<AuthenticTopCategory?> =
        mutableSelectedCategory.map { result: Pair<AuthenticTopCategory, Boolean> ->
            result.first.takeIf {
                result.second
            }
        }

    /**
     * Returns whatever followExpert returns, passing a new AuthenticExpert whose id is the only
     * field set here.
     */
    private suspend fun followRemote(id: Long) = AuthenticFortuneDao.followExpert(AuthenticExpert().apply {
        this.id = id
    })

    /**
     * Sends a one-element list holding an AuthenticExpert with this id to recordExpertIds and
     * discards any result.
     */
    private suspend fun unfollowRemote(id: Long) {
        AuthenticFortuneDao.recordExpertIds(listOf(AuthenticExpert().apply {
            this.id = id
        }))
    }


    /**
     * Uses value rather than postValue, so it must be called on the main thread; profile is set
     * before followed.
     */
    fun updateProfile(profile: AuthenticSelriRo) {
        mutableProfile.value = profile
        mutableFollowed.value = profile.followed
    }

    fun setTabIndex(index: Int) {
        mutableTabIndex.value = index
    }

    /**
     * Returns the fetched profile without storing it; mutableProfile changes only when a profile
     * is passed to updateProfile.
     */
    suspend fun loadProfile(id: Long, hint: TutorialMissionHint?) = AuthenticFortuneDao.getSelriRo(AuthenticExpert().apply {
        this.id = id
    }, hint)

    fun follow(id: Long) {
        // Nothing reaches the server here; the task runs only when the observer of actionEvents
        // executes it. onSuccess uses postValue, which works from any thread, and errors are
        // mapped to a message shown as a toast on the main thread.
        mutableActionEvents.setValue(InviteState.ExpertFollowTask(
            task = {
                followRemote(id)
            },
            onSuccess = {
                mutableFollowed.postValue(true)
                Analytics.logEvent(AnalyticsEvent.ADD_FAV_SERVICE)
            },
            onFailure = {
                runOnMain { StringResolver.showToast(ExceptionMapper.toError(it).getMessageText()) }
            }
        ))
    }

    fun unfollow(id: Long) {
        // Same flow as follow, but as a CommonSubmitTask with no analytics event; success sets
        // followed to false.
        mutableActionEvents.setValue(InviteState.CommonSubmitTask(
            task = {
                unfollowRemote(id)
            },
            onSuccess = {
                mutableFollowed.postValue(false)
            },
            onFailure = {
                runOnMain { StringResolver.showToast(ExceptionMapper.toError(it).getMessageText()) }
            }
        ))
    }

    fun selectTab(index: Int) {
        // Tab taps are ignored until a profile has been set.
        val list = mutableProfile.value ?: return

        // index must lie within tabInfos, or this lookup throws.
        val category = list.tabInfos[index].category

        // Compares with the previous tap's category: tapping tab 0 (A) first stores A to false, so
        // selectedCategory yields null; tapping it again stores A to true and yields A; then
        // tapping tab 1 (B) stores B to false and yields null.
        mutableSelectedCategory.value = category to (category == mutableSelectedCategory.value?.first)
    }

    fun subscribe(target: ExpertFortuneOfTheDaySubscribeTarget) {
        // Failures are ignored. On success an update event for this single target is posted and
        // analytics logged; the target is also carried on the task itself.
        mutableActionEvents.setValue(InviteState.ExpertSubscribeTask(
            task = {
                MyDao.subscribeExpertFortuneOfTheDays(target)
            },
            onSuccess = {
                DailyFortuneSubscriptionUpdateEvent(listOf(target)).post()
                Analytics.logEvent(AnalyticsEvent.ADD_DAILYFORTUNE)
            },
            onFailure = {},
            target = target
        ))
    }
}
