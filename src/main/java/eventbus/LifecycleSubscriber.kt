/*
 * Subscribes to one category, matched by id, with a single consumer. In lifecycle-aware mode an
 * event is posted to the main handler while the lifecycle is resumed and otherwise stays queued
 * until the resume observer drains it; in the other mode every event runs on the main thread right
 * away.
 */
package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ext.isResumed
import app.logging.ToolboxLogger
import app.thread.ThreadUtils

open class LifecycleSubscriber(private val category: EventCategory, private val lifecycle: Lifecycle? = null) :
    EventSubscriber() {

    constructor(category: EventCategory, lifecycleOwner: LifecycleOwner) : this(category, lifecycleOwner.lifecycle)

    private inner class ResumeObserver : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun consume() {
            val (consumer, lifecycleAware) = consumerPair ?: return
            if (lifecycleAware) {
                consumeAll(consumer)
            }
        }
    }

    private var consumerPair: Pair<(Event<*, *>) -> Unit, Boolean>? = null

    init {
        lifecycle?.addObserver(ResumeObserver())
    }

    override fun acceptsCategory(category: EventCategory): Boolean = this.category.id == category.id

    override fun dispatch(ev: Event<*, *>): Boolean {
        // Returning false keeps the event queued: there is no consumer yet, no lifecycle, or the
        // lifecycle is not resumed.
        val (consumer, lifecycleAware) = consumerPair ?: return false
        if (lifecycleAware) {
            when (lifecycle) {
                null -> {
                    ToolboxLogger.warn("lifecycle is null.")
                    return false
                }
                else -> {
                    if (lifecycle.isResumed()) {
                        // Posted rather than run inline, so the consumer runs after post returns
                        // and outside this subscriber's lock.
                        ThreadUtils.mainHandler.post {
                            consumer(ev)
                        }
                        return true
                    } else {
                        return false
                    }
                }
            }
        } else {
            ThreadUtils.runOnMainThread {
                consumer(ev)
            }
            return true
        }
    }

    fun observe(consumer: (Event<*, *>) -> Unit): LifecycleSubscriber =
        observeOn(consumer)

    /**
     * Replaces any earlier consumer; lifecycleAware defaults to true.
     */
    fun observeOn(consumer: (Event<*, *>) -> Unit, lifecycleAware: Boolean = true): LifecycleSubscriber {
        consumerPair = consumer to lifecycleAware
        return this
    }

    fun registerWithAutoDetach(office: EventBus = EventBus.instance): LifecycleSubscriber {
        // Throws when built without a lifecycle, since auto-detach needs one.
        registerWithLifecycle(lifecycle!!, office)
        return this
    }
}
