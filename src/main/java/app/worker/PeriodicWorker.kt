/*
 * start launches a single loop on an IO scope that calls doWork and then waits intervalMs, so runs
 * are spaced by the interval plus the work time. start and stop are synchronized, so a start while
 * the loop is running does nothing.
 */
package app.worker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs [doWork] every [intervalMs] while started; [runOnce] runs it at once, outside the schedule.
 */
abstract class PeriodicWorker(private val intervalMs: Long) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    abstract suspend fun doWork()

    @Synchronized
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                // An exception from doWork ends this loop. The SupervisorJob keeps the scope
                // usable, so start can launch the loop again.
                doWork()
                delay(intervalMs)
            }
        }
    }

    @Synchronized
    fun stop() {
        job?.cancel()
        job = null
    }

    fun runOnce(): Job = scope.launch { doWork() }
}
