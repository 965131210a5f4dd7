/*
 * Base for lock-guarded event queues that an Office attaches and detaches. post filters by the
 * enabled flag and category, drops queued events superseded by the new one, then offers it to the
 * subclass through tryConsume and queues it if refused. poll takes one event under the lock, and
 * drain repeats poll until the queue is empty.
 */
package com.navercorp.clova.ecd.toolbox.control.event

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class EventBox {

    private val lock = ReentrantLock()

    private val eventList = LinkedList<Event<*, *>>()

    private var changeCheck: ((old: Event<*, *>, new: Event<*, *>) -> Boolean)? = null

    /**
     * While false, post discards every event before taking the lock.
     */
    private var enabled = true

    fun post(ev: Event<*, *>) {
        if (!enabled || !acceptsCategory(ev.category)) {
            return
        }
        lock.withLock {
            // Stale queued events are removed even when the new event is then consumed
            // immediately.
            removeSuperseded(ev)
            if (!tryConsume(ev)) {
                eventList.add(ev)
            }
        }
    }

    fun drain(consumer: (Event<*, *>) -> Unit) {
        while (true) {
            // Each poll takes the lock separately, so the consumer runs without the lock held and
            // events posted meanwhile are drained in the same loop.
            val event = poll() ?: break
            consumer(event)
        }
    }

    fun attachTo(lifecycle: Lifecycle, office: Office): EventBox {
        // Registers the destroy observer first, so ON_DESTROY detaches this box from the same
        // office it is attached to here.
        detachOnDestroy(lifecycle, office)
        office.attach(this)
        return this
    }

    fun detachOnDestroy(lifecycle: Lifecycle, office: Office): EventBox {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestory() {
                office.detach(this@EventBox)
            }
        })
        return this
    }

    fun registerWithAutoDetach(owner: LifecycleOwner, office: Office = Office.default): EventBox {
        return attachTo(owner.lifecycle, office)
    }

    protected abstract fun acceptsCategory(category: Category): Boolean

    protected abstract fun tryConsume(ev: Event<*, *>): Boolean

    fun poll(): Event<*, *>? {
        lock.withLock {
            return eventList.poll()
        }
    }

    // Keeps only the queued events for which the check returns true against the new event.
    private fun removeSuperseded(newEvent: Event<*, *>) {
        // Categories flagged by usesChangeCheck use the instance check, and if that is null
        // nothing is removed.
        val check = if (newEvent.category.usesChangeCheck()) {
            changeCheck
        } else {
            defaultChangeCheck
        } ?: return
        var i = 0
        // The index advances only when an event is kept, since removeAt shifts the next event into
        // slot i.
        while (i < eventList.size) {
            val old = eventList[i]
            if (check(old, newEvent)) {
                i++
            } else {
                eventList.removeAt(i)
            }
        }
    }

    companion object {

        /**
         * Keeps old events whose category differs, so a new event replaces queued events of its
         * own category. For example, a queue of A1 and B1 plus a new A2 leaves only B1 before A2
         * is offered.
         */
        private val defaultChangeCheck: (old: Event<*, *>, new: Event<*, *>) -> Boolean = { old, new ->
            old.category != new.category
        }

        const val maxPending = 8
    }
}
