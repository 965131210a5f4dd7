/*
 * Creates a DailyFortuneViewModel that wraps the shared selection view model, whatever class is
 * asked for.
 */
package daily.fortune

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DailyFortuneViewModelFactory constructor(
    private val sharedViewModel: DailyFortuneSelectedViewModel
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DailyFortuneViewModel(sharedViewModel) as T
    }
}
