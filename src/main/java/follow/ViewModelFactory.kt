/*
 * Builds the follow-list view model with the shared view model injected.
 */
package follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(
    private val sharedViewModel: SharedFortuneViewModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never checked, so every request returns this same type.
        return AuthenticFortuneFollowListViewModel(sharedViewModel) as T
    }

}
