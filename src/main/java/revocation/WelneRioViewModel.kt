/*
 * Loads the authentic coin expiration list from MyDao and publishes it as WelneRioUiState. An
 * extra event stream fires when the loaded list is empty. Loading starts at construction and
 * repeats on refresh; each run marks loading, then stores either the items and banner or the
 * caught exception.
 */
package revocation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dao.MyDao
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WelneRioViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(WelneRioUiState())
    val state: StateFlow<WelneRioUiState> = mutableState.asStateFlow()

    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            mutableState.value = mutableState.value.copy(isLoading = true, error = null)
            try {
                val result = MyDao.getAuthenticCoinExpirationDateList()
                if (result.items.isEmpty()) {
                    // With no replay, this event is lost if nothing is collecting at that moment,
                    // and emit waits for any current collectors before the state below is updated.
                    mutableEvents.emit(Unit)
                }
                mutableState.value = mutableState.value.copy(
                    authenticCoinExpirationDateList = result.items,
                    banner = result.banner,
                    isLoading = false
                )
            } catch (e: Exception) {
                mutableState.value = mutableState.value.copy(isLoading = false, error = e)
            }
        }
    }
}
