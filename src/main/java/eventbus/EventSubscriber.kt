/*
 * Base for bus subscribers: a posted event must pass the enabled flag and the subclass's category
 * check, then the pending queue is pruned against it, and the event is queued if the subclass's
 * dispatch declines it. Queued events are drained later through poll or consumeAll. The lifecycle
 * helpers register with a bus and unregister when the lifecycle is destroyed.
 */
package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class EventSubscriber {
    companion object {
        /**
         * Keeps a queued event only when its category differs from the incoming one, so a new
         * event replaces pending ones of the same category.
         */
        private val categoryChanged: (Event<*, *>, Event<*, *>) -> Boolean =
            { old, new -> old.category != new.category }
    }

    private val queue = LinkedList<Event<*, *>>()
    private val lock = ReentrantLock()
    private var enabled = true
    private var filter: ((Event<*, *>, Event<*, *>) -> Boolean)? = null

    protected abstract fun acceptsCategory(category: EventCategory): Boolean
    protected abstract fun dispatch(ev: Event<*, *>): Boolean

    // Removes queued events that the predicate rejects against the incoming event
    private fun pruneQueue(ev: Event<*, *>) {
        // For an enabled category the optional filter decides, and with no filter nothing is
        // pruned; for a disabled category same-category entries are dropped.
        val predicate = if (ev.category.isEnabled()) filter else categoryChanged
        predicate ?: return

        var i = 0
        while (i < queue.size) {
            if (!predicate(queue[i], ev)) {
                queue.removeAt(i)
                // Steps back so the index stays on the element that shifted into the removed slot.
                i--
            }
            i++
        }
    }

    fun consumeAll(consumer: (Event<*, *>) -> Unit) {
        var ev: Event<*, *>? = null
        // Loops until poll returns null, so events queued while the consumer runs are drained in
        // the same call.
        do {
            ev = poll()
            ev?.let(consumer)
        } while (ev != null)
    }

    fun poll(): Event<*, *>? = lock.withLock {
        queue.poll()
    }

    fun post(ev: Event<*, *>) {
        if (!enabled) return
        if (!acceptsCategory(ev.category)) return

        // Pruning, dispatch and queueing share one critical section, so dispatch runs while this
        // subscriber's lock is held.
        lock.withLock {
            pruneQueue(ev)
            if (!dispatch(ev)) {
                queue.add(ev)
            }
        }
    }

    /**
     * Unregisters this subscriber from [office] when the lifecycle is destroyed.
     */
    fun attachToLifecycle(lifecycle: Lifecycle, office: EventBus): EventSubscriber {
        lifecycle.addObserver(DestroyObserver(office, this))
        return this
    }

    fun registerWithLifecycle(lifecycle: Lifecycle, office: EventBus): EventSubscriber {
        attachToLifecycle(lifecycle, office)
        office.register(this)
        return this
    }

    fun registerWithAutoDetach(owner: LifecycleOwner, office: EventBus = EventBus.instance): EventSubscriber =
            registerWithLifecycle(owner.lifecycle, office)

    /**
     * Holds the bus and the subscriber so ON_DESTROY unregisters exactly this subscriber.
     */
    class DestroyObserver(private val office: EventBus, private val subscriber: EventSubscriber) : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestory() {
            office.unregister(subscriber)
        }
    }
}
