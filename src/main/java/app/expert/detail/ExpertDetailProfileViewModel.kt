/*
 * Holds one expert's profile detail and follow flag for a screen, and turns follow, subscribe and
 * unfollow actions into InviteState events on events. The work itself is not run here: each event
 * carries a suspend task with onSuccess and onFailure callbacks for whoever handles it. Follow and
 * unfollow successes update followed, and their failures show a mapped error toast. The detail
 * comes from fetchExpertDetail, and its result must be passed to onDetailLoaded to reach the
 * LiveData.
 */
package app.expert.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.util2.runOnMain
import app.dao.AuthenticFortuneDao
import app.dao.MyDao
import app.bo.ExceptionMapper
import app.lifecycle.SingleEventLiveData
import app.recyclerview.TypeInfoViewModel
import app.toolbox.StringResolver

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpertFollowResult
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticExpertDetail
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDaySubscribeTarget

import analytics.Analytics
import analytics.AnalyticsEvent

import app.animation.InviteState

class ExpertDetailProfileViewModel(
    private val expertId: Long,
    private val expert: AuthenticExpert
) : TypeInfoViewModel() {

    private val mutableExpertDetail = MutableLiveData<AuthenticExpertDetail>()
    val expertDetail = mutableExpertDetail as LiveData<AuthenticExpertDetail>

    private val mutableEvents = SingleEventLiveData<InviteState>()
    val events = mutableEvents as LiveData<InviteState>

    private val mutableFollowed = MutableLiveData<Boolean>()
    val followed = mutableFollowed as LiveData<Boolean>

    /**
     * Returns the loaded detail without storing it; the caller hands it to onDetailLoaded.
     */
    suspend fun fetchExpertDetail(): AuthenticExpertDetail {
        return AuthenticFortuneDao.getExpertDetail(expertId)
    }

    private suspend fun unfollowExpert() {
        AuthenticFortuneDao.recordExpertIds(listOf(expert))
    }

    private suspend fun followExpert(): AuthenticExpertFollowResult {
        return AuthenticFortuneDao.followExpert(expert)
    }

    fun onFollow() {
        // setValue must be called on the main thread, so onFollow, onSubscribe and onUnFollow all
        // need a main-thread caller.
        mutableEvents.setValue(InviteState.ExpertFollowTask(
            task = {
                Analytics.track(AnalyticsEvent.ADD_FAV_SERVICE)
                followExpert()
            },
            onSuccess = {
                mutableFollowed.postValue(true)
            },
            onFailure = { throwable ->
                runOnMain {
                    // runOnMain keeps the toast on the main thread whichever thread reports the
                    // failure.
                    StringResolver.showToast(ExceptionMapper.toError(throwable).getMessageText())
                }
            }))
    }

    fun onSubscribe(target: ExpertFortuneOfTheDaySubscribeTarget) {
        // Failures are ignored, and the analytics event is tracked only after the subscription
        // succeeds.
        mutableEvents.setValue(InviteState.ExpertSubscribeTask(
            task = { MyDao.subscribeExpertFortuneOfTheDays(target) },
            onSuccess = { Analytics.track(AnalyticsEvent.ADD_DAILYFORTUNE) },
            onFailure = { _ -> },
            target = target
        ))
    }

    fun onUnFollow() {
        mutableEvents.setValue(InviteState.CommonSubmitTask(
            task = {
                unfollowExpert()
            },
            onSuccess = {
                mutableFollowed.postValue(false)
            },
            onFailure = { throwable ->
                runOnMain {
                    StringResolver.showToast(ExceptionMapper.toError(throwable).getMessageText())
                }
            }
        ))
    }

    /**
     * Both values use setValue, so this runs on the main thread; followed is reset from the
     * server's flag, replacing any earlier value.
     */
    fun onDetailLoaded(detail: AuthenticExpertDetail) {
        mutableExpertDetail.value = detail
        mutableFollowed.value = detail.followed
    }
}
