/*
 * Runs a suspending job in the background at most once per interval, and never more than one at a
 * time. runWorker checks under the lock that no Worker exists. Unless forced, it also checks that
 * the interval has passed and isReady holds. It then records the start time and launches doWork on
 * GlobalScope. When doWork ends, the Worker clears itself under the same lock, which allows the
 * next run.
 */
package app.toolbox

import app.logging.ToolboxLogger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 一定間隔で[doWork]を実行するワーカー
 *
 * @param interval 実行間隔（ミリ秒）
 */
abstract class IntervalWorker (
    private val interval: Long
) {
    private val lock = ReentrantLock()
    /**
     * Starts at 0, so the first check finds the interval already elapsed.
     */
    private var lastRunTime: Long = 0
    private var worker: Worker? = null

    protected open val isReady: Boolean
        get() = true

    private val isIntervalElapsed: Boolean
        get() {
            val now = System.currentTimeMillis()
            // The comparison is strict: with interval 1000 and lastRunTime 5000, a check at 6000
            // is false and one at 6001 is true.
            return lastRunTime + interval < now
        }

    protected abstract suspend fun doWork()

    /**
     * Run if due
     *
     * 前回の実行から interval が経過していたらsuspend doWork
     * doWorkが1つの単位として扱われるようにする
     */
    fun runIfDue() = runWorker(false)

    /**
     * 実行中のワーカーがなければ実行する。[force]がfalseの場合は間隔と[isReady]も確認する
     */
    fun runWorker(force: Boolean) {
        lock.withLock {
            if (worker != null) return
            // force skips both the interval and isReady, but not the one-worker rule above.
            if (!force && (!isIntervalElapsed || !isReady)) return
            worker = Worker()
        }
        // Set at launch, not at completion, so the interval runs from one start to the next check.
        lastRunTime = System.currentTimeMillis()
        worker?.launch()
    }

    private inner class Worker{
        fun launch(){
            GlobalScope.launch {
                try {
                    doWork()
                }catch (e:Exception){
                    // Exceptions are logged and swallowed, so the worker slot is still freed
                    // below.
                    ToolboxLogger.warnThrowable(e)
                }
                lock.withLock { worker = null }
            }
        }
    }
}
