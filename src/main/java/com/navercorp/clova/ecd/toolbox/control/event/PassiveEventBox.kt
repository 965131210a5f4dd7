/*
 * Event box that accepts every category added through addCategories and never consumes on post.
 * Accepted events queue until ON_RESUME hands them, in posting order minus superseded ones, to the
 * consumer from setConsumer.
 */
package com.navercorp.clova.ecd.toolbox.control.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

open class PassiveEventBox(
        lifecycle: Lifecycle?
) : EventBox() {

    private var consumer: ((Event<*, *>) -> Unit)? = null

    /**
     * Stores ids rather than Category objects, so adding the same id twice keeps one entry.
     */
    private val categoryIds = HashSet<Int>()

    init {
        // Without a lifecycle no resume drain is registered, and queued events stay until poll or
        // drain is called directly.
        lifecycle?.addObserver(LifecycleObserverImpl())
    }

    constructor(lifecycleOwner: LifecycleOwner) : this(lifecycleOwner.lifecycle)

    private inner class LifecycleObserverImpl : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun consume() {
            // With no consumer set, the queue is left intact for a later resume.
            val consumer = consumer ?: return
            drain(consumer)
        }
    }

    private fun updateCategories(add: Boolean, categories: Array<out Category>): PassiveEventBox {
        for (category in categories) {
            if (add) {
                categoryIds.add(category.id)
            } else {
                categoryIds.remove(category.id)
            }
        }
        return this
    }

    override fun acceptsCategory(category: Category): Boolean {
        return categoryIds.contains(category.id)
    }

    override fun tryConsume(ev: Event<*, *>): Boolean {
        // Always refusing makes post queue every accepted event.
        return false
    }

    fun setConsumer(observer: (Event<*, *>) -> Unit): PassiveEventBox {
        this.consumer = observer
        return this
    }

    fun addCategories(vararg categories: Category): PassiveEventBox {
        return updateCategories(true, categories)
    }
}
