/*
 * Event box that accepts only events whose category id matches its own and hands them to the
 * single consumer set through observeOn. On post, EventBox calls tryConsume under its lock.
 * Background consumers get each event at once, and UI consumers get it only while the lifecycle is
 * resumed. Refused events stay queued until the next ON_RESUME drains them.
 */
package com.navercorp.clova.ecd.toolbox.control.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import dispatch.TaskDispatcher
import lifecycleext.isResumed
import logging.Logger

open class ActiveEventBox(
        private val category: Category,
        private val lifecycle: Lifecycle? = null
) : EventBox() {

    /**
     * Holds the consumer and its thread flag. While null, tryConsume returns false, so every
     * accepted event is queued and ON_RESUME drains nothing.
     */
    private var pendingConsumer: Pair<(Event<*, *>) -> Unit, Boolean>? = null

    constructor(
            category: Category,
            lifecycleOwner: LifecycleOwner
    ) : this(category, lifecycleOwner.lifecycle)

    init {
        // With no lifecycle, no drain happens automatically on resume.
        lifecycle?.addObserver(LifecycleObserverImpl())
    }

    private inner class LifecycleObserverImpl : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun consume() {
            // On resume the queue is drained; background consumers receive queued events on the
            // background thread.
            val (consumer, uiThread) = pendingConsumer ?: return
            if (uiThread) {
                drain(consumer)
            } else {
                drain { ev -> TaskDispatcher.runInBackground { consumer(ev) } }
            }
        }
    }

    override fun acceptsCategory(category: Category): Boolean {
        // Compares ids only, so two distinct Category objects with the same id match.
        return this.category.id == category.id
    }

    // Returns true when the event was handed to the consumer; false leaves it queued.
    override fun tryConsume(ev: Event<*, *>): Boolean {
        val (consumer, uiThread) = pendingConsumer ?: return false
        return if (uiThread) {
            // A UI consumer needs a lifecycle to check, so without one the event is logged and
            // left queued.
            if (lifecycle == null) {
                Logger.e("lifecycle is null.")
                false
            } else if (lifecycle.isResumed) {
                TaskDispatcher.runOnUi { consumer(ev) }
                true
            } else {
                false
            }
        } else {
            TaskDispatcher.runInBackground { consumer(ev) }
            true
        }
    }

    @JvmOverloads
    fun observeOn(consumer: (Event<*, *>) -> Unit, uiThread: Boolean = true): ActiveEventBox {
        // Replaces any earlier consumer. Events already queued wait for the next ON_RESUME.
        pendingConsumer = consumer to uiThread
        return this
    }

    fun registerWithAutoDetach(office: Office = Office.default): ActiveEventBox {
        // Throws NullPointerException when the box was built without a lifecycle.
        attachTo(lifecycle!!, office)
        return this
    }
}
