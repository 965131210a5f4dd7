package app.loadstate

import androidx.lifecycle.LifecycleOwner
import app.ext.isOwnerAlive
import app.ext.launchInViewModelScope
import app.toolbox.ErrorLogger
import viewstate.LoadType
import viewstate.LoadTypeMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

/**
 * ViewModel전용 LoadState callback
 */
open class ViewModelHandler<VM : StateViewModel>(
    private val lifecycleOwner: LifecycleOwner,
    val viewModel: VM
) {

    companion object {}

    private val strategies = LoadTypeMap<LoadStrategy<*>>()

    private val lock = ReentrantLock()

    // 1번만 실행되는 lock
    private var busy = false

    fun dispatch(mode: LoadType) {
        // A second dispatch while busy is dropped, not queued; it returns without running any
        // callback.
        if (!tryStart()) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        val callbacks = strategies[mode] as LoadStrategy<Any>?
        if (callbacks != null) {
            // 전체를 한번더 코루틴 바킹
            viewModel.launchInViewModelScope {
                try {
                // 1. call onRetry sync!
                callbacks.onRetry?.invoke()

                // 다이렉트로 진행할 타입이면 값이 있으면 바로 성공 콜백으로 return!
                val skipActualCall = (mode == LoadType.INIT) && viewModel.data != null
                // For INIT with a value already held, load is skipped and onSuccess gets the held
                // value; onRetry still ran before this.
                if (skipActualCall) {
                    callbacks.onSuccess(viewModel.data!!)
                } else {
                    // 2. execution sync
                    val result = Ref.ObjectRef<Any?>()
                    val error = Ref.ObjectRef<Exception>()

                    // Exceptions from load are captured instead of thrown, so onEmpty below still
                    // runs after a failure.
                    run {
                        try {
                            result.element = callbacks.load()
                        } catch (ex: Exception) {
                            error.element = ex
                        }
                    }
                    // 2-1. 로딩 완료후 사라진후 추가 작업
                    if (lifecycleOwner.isOwnerAlive()) {
                        // 3. get result(success) or get exception(failure)
                        result.element?.let {
                            // result 가 있을때는 성공으로 판단하여 결과를 ViewModel에 추가 (중요)
                            viewModel.data = result.element
                            // The value is stored on the ViewModel before onSuccess, so a later
                            // INIT dispatch skips the load.
                            callbacks.onSuccess(it)
                        } ?: run {
                            // A null result with no error counts as neither success nor failure:
                            // it is only logged and no callback fires.
                            error.element?.let {
                                callbacks.onFailure(it)
                            } ?: ErrorLogger.log("illegal status : result and error are null.")
                        }
                    }
                }
                // 4. always called at the end
                callbacks.onEmpty?.invoke()
                } finally {
                    // release runs when the coroutine ends, so busy guards the whole load and a
                    // new dispatch cannot start while the previous load is still running.
                    release()
                }
            }
        } else {
            release()
        }
    }

    /**
     * Returns true only for the caller that flips busy from false to true under the lock; every
     * caller that gets true must call release.
     */
    protected fun tryStart(): Boolean {
        // 성공일때만 넘어감
        lock.withLock {
            if (busy) {
                return false
            } else {
                busy = true
            }

            return true
        }
    }

    protected fun release() {
        lock.withLock {
            busy = false
        }
    }

    /**
     * A later registration for the same mode replaces the earlier strategy.
     */
    fun register(mode: LoadType, strategy: LoadStrategy<*>) {
        strategies[mode] = strategy
    }
}
