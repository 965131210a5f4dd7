package app.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.paging.HintHolder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import viewstate.LoadType
import viewstate.LoadTypeMap

/**
 * Runs the strategy set for a load type in the owner's lifecycle scope: onInit, then load with the
 * paging hint kept for that type, then onSuccess or onFailure, and onReset at the end. The paging
 * hints of each result are kept for the next APPEND or PREPEND. A load of a type starts only when
 * none of that type is running.
 */
open class Callbacks<VM : TypeInfoViewModel>(
    private val owner: LifecycleOwner,
    val viewModel: VM
) {
    private val strategies = LoadTypeMap.createSynchronizedMap<RvStrategy>()
    private val running = LoadTypeMap.createSynchronizedMap<Job>()
    val hints: HintHolder<Any> = HintHolder.create(Any::class.java)

    fun setStrategy(mode: LoadType, strategy: RvStrategy) {
        strategies[mode] = strategy
    }

    fun getStrategy(mode: LoadType): RvStrategy? = strategies[mode]

    fun refresh(mode: LoadType, adapter: ListController) {
        val strategy = strategies[mode] ?: return
        if (running[mode]?.isActive == true) return
        running[mode] = owner.lifecycleScope.launch { run(mode, strategy, adapter) }
    }

    /** One load of the given type, from onInit to onReset. */
    suspend fun run(mode: LoadType, strategy: RvStrategy, adapter: ListController) {
        strategy.onInit?.invoke()
        try {
            val result = strategy.load(hints[mode], adapter)
            hints.updateHints(mode, result.hint)
            strategy.onSuccess(result, adapter)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            strategy.onFailure(e, adapter)
        } finally {
            strategy.onReset?.invoke()
        }
    }
}
