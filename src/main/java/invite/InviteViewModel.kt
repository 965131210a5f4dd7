/*
 * Drives an invite screen that loads invite info when created and submits the code typed into
 * inviteCode. Each action is wrapped as an InviteState task and published on state, so whatever
 * observes state runs it and invokes its success or failure callback. Submit failures go into
 * errorEvent and come out of errorMessage mapped to an ErrorState. Any edit of inviteCode clears
 * that error.
 */
package invite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.animation.InviteState
import app.bo.ExceptionMapper
import app.dao.AdDao
import app.widget.CoroutineProgressDialog
import app.lifecycle.SingleEventLiveData
import app.error3.ErrorState
import app.recyclerview.TypeInfoViewModel
import app.util2.runOnDefault
import jp.quatenex.linefortune.android.model.remote.ad.InviteInfo

class InviteViewModel: TypeInfoViewModel() {

    val inviteCode = MutableLiveData<String>()

    private val inviteInfoSource = MutableLiveData<InviteInfo>()
    val inviteInfo: LiveData<InviteInfo> get() = inviteInfoSource

    private val errorEvent = SingleEventLiveData<Exception?>()
    val errorMessage = errorEvent.map(ErrorMessageMapper)

    /**
     * Starts at false and is set to true only after a successful submit.
     */
    private val isLoadingSource = SingleEventLiveData<Boolean>().apply { setValue(false) }
    val isLoading: LiveData<Boolean> get() = isLoadingSource

    private val stateSource = SingleEventLiveData<InviteState>()
    val state: LiveData<InviteState> get() = stateSource

    // Any edit of the code clears a previously shown error.
    private val inviteCodeObserver = Observer<String> {
        clearError()
    }

    init {
        // observeForever keeps the observer active without a lifecycle owner, so it has to be
        // removed again in onCleared.
        inviteCode.observeForever(inviteCodeObserver)
        loadInviteInfo()
    }

    private fun clearError() {
        if (errorEvent.value != null) {
            errorEvent.setValue(null)
        }
    }

    fun onInviteCodeSubmit() {
        // If inviteCode holds no value, the task returns without calling submitInviteCode.
        // onSuccess clears any earlier error before raising the loading flag.
        val task = InviteState.CommonSubmitTask(
            task = {
                val code = inviteCode.value ?: return@CommonSubmitTask
                submitInviteCode(code)
            },
            onSuccess = {
                runOnDefault {
                    clearError()
                    isLoadingSource.setValue(true)
                }
            },
            onFailure = {
                errorEvent.postValue(it)
            }
        )
        // Publishing the task is all this method does. Running it is left to the observer of
        // state.
        stateSource.setValue(task)
    }

    fun loadInviteInfo() {
        // Failures here are shown through the shared toast handler, not through errorEvent, so
        // errorMessage never reflects a failed load.
        val task = InviteState.InviteInfoGetTask(
            task = {
                fetchInviteInfo()
            },
            onSuccess = {
                inviteInfoSource.postValue(it)
            },
            onFailure = CoroutineProgressDialog.ERROR_TASK_TOAST
        )
        stateSource.setValue(task)
    }

    fun reloadInviteInfo() {
        loadInviteInfo()
    }

    override fun onCleared() {
        // Pairs with the observeForever in init. Without it, inviteCode would keep referencing
        // this view model's observer after clearing.
        inviteCode.removeObserver(inviteCodeObserver)
        super.onCleared()
    }

    /**
     * A null exception maps to a null ErrorState, so clearing errorEvent also clears errorMessage.
     */
    private object ErrorMessageMapper : (Exception?) -> ErrorState? {

        override fun invoke(exception: Exception?): ErrorState? {
            return exception?.let { ExceptionMapper.toError(it) }
        }
    }

    private suspend fun submitInviteCode(code: String) {
        AdDao.postAdVideoToken(code)
    }

    private suspend fun fetchInviteInfo(): InviteInfo {
        return AdDao.getInviteInfo()
    }
}
