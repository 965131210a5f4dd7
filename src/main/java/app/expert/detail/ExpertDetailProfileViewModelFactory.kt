/*
 * Creates ExpertDetailProfileViewModel for one expert id, passing a fresh AuthenticExpert whose
 * only field set here is that id.
 */
package app.expert.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticExpert

class ExpertDetailProfileViewModelFactory(private val expertId: Long) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExpertDetailProfileViewModel(
            expertId,
            AuthenticExpert().apply { id = expertId }) as T
    }
}
