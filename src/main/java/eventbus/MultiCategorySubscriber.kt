/*
 * Subscribes to a set of category ids with one observer. Dispatch always declines, so every
 * accepted event is queued and handed to the observer only when the lifecycle reaches ON_RESUME,
 * in posting order, minus any that pruning removed.
 */
package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.HashSet

open class MultiCategorySubscriber(lifecycle: Lifecycle?) : EventSubscriber() {

    constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner.lifecycle)

    private inner class GroupResumeObserver : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun consume() {
            // Without an observer the queue is left untouched.
            observer?.let { consumeAll(it) }
        }
    }

    /**
     * Stores ids rather than objects, so distinct category instances sharing an id count as one.
     */
    private val categoryIds = HashSet<Int>()
    private var observer: ((Event<*, *>) -> Unit)? = null

    init {
        if (lifecycle != null) {
            lifecycle.addObserver(GroupResumeObserver())
        }
    }

    /**
     * Adding an id twice or removing an absent one leaves the set unchanged.
     */
    private fun updateCategories(enable: Boolean, vararg categories: EventCategory): MultiCategorySubscriber {
        categories.forEach {
            if (enable) {
                categoryIds.add(it.id)
            } else {
                categoryIds.remove(it.id)
            }
        }
        return this
    }

    override fun acceptsCategory(category: EventCategory): Boolean = categoryIds.contains(category.id)

    override fun dispatch(ev: Event<*, *>): kotlin.Boolean = false

    fun observe(observer: (Event<*, *>) -> Unit): MultiCategorySubscriber {
        this.observer = observer
        return this
    }

    fun addCategories(vararg categories: EventCategory) =
        updateCategories(true, *categories)


}
