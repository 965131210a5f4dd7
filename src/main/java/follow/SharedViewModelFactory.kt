/*
 * Returns a FollowExpertRecommendationViewModel built around the given shared view model, whatever
 * class is requested, through an unchecked cast.
 */
package follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SharedViewModelFactory(private val sharedViewModel: SharedFortuneViewModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        FollowExpertRecommendationViewModel(sharedViewModel) as T
}
