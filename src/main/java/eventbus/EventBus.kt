/*
 * Keeps a lock-guarded list of subscribers and hands each posted event to every registered one on
 * the main thread; the companion's post forwards to the shared instance, which must be assigned
 * first.
 */
package eventbus

import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import app.thread.ThreadUtils

class EventBus {
    companion object {
        lateinit var instance: EventBus
        fun post(ev: Event<*, *>) = instance.post(ev)
    }


    private val subscribers = LinkedList<EventSubscriber>()
    private val lock = ReentrantLock()

    fun register(box: EventSubscriber) {
        lock.withLock {
            subscribers.add(box)
        }
    }

    fun unregister(box: EventSubscriber) {
        lock.withLock {
            subscribers.remove(box)
        }
    }

    fun post(ev: Event<*, *>) {
        ThreadUtils.runOnMainThread {
            lock.withLock {
                // Iterating over a copy lets a subscriber register or unregister on this thread
                // during delivery, since the reentrant lock does not block it.
                subscribers.toList().forEach { it.post(ev) }
            }
        }
    }

}
