/*
 * Creates the list view model around the given SharedFortuneViewModel, returning
 * FollowRecommendationViewModel whatever modelClass is asked for.
 */
package follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FollowRecommendationViewModelFactory(
    private val sharedViewModel: SharedFortuneViewModel
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FollowRecommendationViewModel(sharedViewModel) as T
    }
}
