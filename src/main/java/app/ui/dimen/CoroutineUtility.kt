/*
 * Creates CompletableDeferred values tied to the calling coroutine's Job through an intermediate
 * SupervisorJob.
 */
package app.ui.dimen

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.coroutineContext

object CoroutineUtility {

    suspend fun <T> createChildDeferred(): CompletableDeferred<T> {
        val parentJob = getCurrentJob()
        // The supervisor between them keeps a deferred completed with an exception from cancelling
        // the caller's job. Cancelling the caller still cancels the deferred.
        val supervisorJob = SupervisorJob(parentJob)
        val completableDeferred = CompletableDeferred<T>(parent = supervisorJob)
        // Completes the intermediate job once the deferred is done
        completableDeferred.invokeOnCompletion {
            supervisorJob.complete()
        }
        return completableDeferred
    }

    suspend fun getCurrentJob(): Job {
        // Throws a NullPointerException when the coroutine context carries no Job.
        return coroutineContext[Job]!!
    }

}
