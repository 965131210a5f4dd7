/*
 * Loads the coin purchase history page by page into a state flow, starting as soon as the view
 * model is created. reload clears the state and restarts from page zero. loadMoreIfNeeded appends
 * the next page only while more pages exist and no load is running. Each load appends its results
 * to the current list and emits an event when the combined list is empty.
 */
package coinhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import repository.CoinRepository

class CoinHistoryViewModel : ViewModel() {
    private var nextPage = 0
    private var job: Job? = null
    private var hasNext = true

    private val uiStateFlow = MutableStateFlow(CoinHistoryUiState())
    val uiState: StateFlow<CoinHistoryUiState> = uiStateFlow.asStateFlow()

    private val eventChannel = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = eventChannel.asSharedFlow()

    init {
        reload()
    }

    fun loadMoreIfNeeded() {
        if (!hasNext) return

        val job = this.job
        // While a load job is still running, no second load starts, so the same page is not
        // fetched twice at once.
        if (job == null || job.isCompleted) {
            loadData()
        }
    }

    fun reload() {
        job?.cancel()

        nextPage = 0

        uiStateFlow.value = CoinHistoryUiState()

        loadData()
    }

    private fun loadData() {
        job = viewModelScope.launch {
            uiStateFlow.emit(uiState.value.copy(isLoading = true))
            try {
                val model = CoinRepository.getCoinHistory(nextPage)
                // When nextHint is null, the same page number is requested again on the next load.
                nextPage = model.nextHint ?: nextPage
                hasNext = model.hasNext

                val histories = uiState.value.histories + (model.result ?: emptyList())
                // Signal that there is nothing to show
                if (histories.isEmpty()) {
                    eventChannel.emit(Unit)
                }

                uiStateFlow.emit(CoinHistoryUiState(histories = histories, isLoading = false))
            } catch (e: Exception) {
                // Rethrowing lets a job cancelled by reload end quietly instead of showing up as
                // an error.
                if (e is CancellationException) throw e
                // The histories loaded so far are kept while the error is recorded.
                uiStateFlow.emit(CoinHistoryUiState(uiState.value.histories, false, e))
            }
        }
    }
}
