/*
 * Keeps the latest free time and ticket units in two state flows that start at null. refresh fills
 * them on an IO coroutine, and resetStatus cancels that coroutine and sets both back to null.
 */
package app.bo

import app.dao.WelreNoDao
import jp.quatenex.linefortune.android.model.remote.talk.FreeTimeUnit
import jp.quatenex.linefortune.android.model.remote.talk.TalkTicketUnits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Talk status of the user (free time and ticket units), fetched through [WelreNoDao] when the
 * talk page comes to the front.
 */
object FortuneBo {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    private val _freeTime = MutableStateFlow<FreeTimeUnit?>(null)
    val freeTime: StateFlow<FreeTimeUnit?> = _freeTime
    private val _tickets = MutableStateFlow<TalkTicketUnits?>(null)
    val tickets: StateFlow<TalkTicketUnits?> = _tickets

    fun refresh() {
        // While the last refresh is still active, a new call does nothing.
        if (job?.isActive == true) return
        job = scope.launch {
            // Each fetch is caught on its own, so a failure keeps the old value and does not stop
            // the other fetch.
            runCatching { WelreNoDao.getFreeTimeUnit() }.onSuccess { _freeTime.value = it }
            runCatching { WelreNoDao.getTicketUnits() }.onSuccess { _tickets.value = it }
        }
    }

    fun resetStatus() {
        job?.cancel()
        _freeTime.value = null
        _tickets.value = null
    }
}
