/*
 * Wraps an event-bus subscriber so that a view model receives only events of one class, cast to
 * that class before delivery.
 */
package app.ui.dimen

import androidx.lifecycle.ViewModel
import app.toolbox.ErrorLogger
import eventbus.EventCategory
import eventbus.LifecycleSubscriber

/** Observes events of [category] and passes those of type [evClass] to [observer]. */
fun <T> ViewModel.observeEvent(category: EventCategory, evClass: Class<T>, observer: (T) -> Unit): LifecycleSubscriber {
    return LifecycleSubscriber(category).observeOn({ ev ->
        when (evClass.isInstance(ev)) {
            true -> observer(ev as T)
            // Events of any other class never reach the observer; the mismatch goes to
            // ErrorLogger.throwInDebug instead.
            false -> ErrorLogger.instance.throwInDebug(
                    "type mismatch : event=${ev::class.java} observer=$evClass"
            )
        }
    }, false)
}
