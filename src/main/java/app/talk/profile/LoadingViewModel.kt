/*
 * Holds a loading flag as a read-only StateFlow that starts false; only setLoading changes it, and
 * collectors see the latest value.
 */
package app.talk.profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoadingViewModel : ViewModel() {
    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    fun setLoading(value: Boolean) {
        _loading.value = value
    }
}
