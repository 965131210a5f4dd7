/*
 * Holds the expert selection shared between screens, a progress value, and two flags that gate the
 * edit calls inherited from SelectionViewModel.
 */
package follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.edit.SelectionViewModel
import java.util.concurrent.atomic.AtomicBoolean
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

class SharedFortuneViewModel : SelectionViewModel<AuthenticExpert>() {

    /**
     * deleteFollowList uses this list as its default.
     */
    val experts: LiveData<List<AuthenticExpert>> = selection.itemList

    private val progress = MutableLiveData(0f)
    val progressState: LiveData<Float> = progress
    private val refreshEnabled = AtomicBoolean(true)
    private val loadingBlocked = AtomicBoolean(false)

    fun setProgress(value: Float) {
        progress.setValue(value)
    }

    override fun startEdit() {
        // While loading is blocked, edit mode cannot start.
        if (loadingBlocked.get()) return
        super.startEdit()
    }

    override fun setEditLocked(value: Boolean) {
        // While refresh is disabled, only lock requests get through; unlock requests are dropped.
        if (!refreshEnabled.get() && !value) return
        super.setEditLocked(value)
    }

    fun setRefreshEnabled(value: Boolean) { refreshEnabled.set(value) }

    fun setLoadingBlocked(value: Boolean) { loadingBlocked.set(value) }
}
