/*
 * Helpers that build a single- or multi-category subscriber for a lifecycle owner, set its
 * consumer and register it with the shared bus, unregistering on destroy. The typed variants pass
 * on only events of the given class and report mismatches to the error logger instead of throwing.
 */
package eventbus

import androidx.lifecycle.LifecycleOwner
import app.toolbox.ErrorLogger

/**
 * Returns the subscriber already registered with EventBus.instance, which must be initialised
 * before this call.
 */
fun LifecycleOwner.observeWithLifecycle(category: EventCategory, observer: (Event<*, *>) -> Unit) =
    LifecycleSubscriber(category, this).observe(observer).registerWithAutoDetach()

@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.observeEventType(category: EventCategory, evClass: Class<T>, observer: (T) -> Unit) =
    LifecycleSubscriber(category, this).observe { ev ->
        if (evClass.isInstance(ev)) observer(ev as T)
        else ErrorLogger.report("type mismatch : event=${ev::class.java} observer=$evClass")
    }.registerWithAutoDetach()


fun LifecycleOwner.observeCategories(vararg categories: EventCategory, observer: (Event<*, *>) -> Unit) =
    MultiCategorySubscriber(this).also {
        // Unlike the single-category form, events here are only queued and reach the observer when
        // the owner resumes.
        it.observe(observer).addCategories(*categories).registerWithAutoDetach(this)
    }


@Suppress("UNCHECKED_CAST")
fun <T> LifecycleOwner.observeEventTypeInCategory(category: EventCategory, evClass: Class<T>, observer: (T) -> Unit) =
    MultiCategorySubscriber(this).also {
        it.observe { ev ->
            if (evClass.isInstance(ev)) observer(ev as T)
            else ErrorLogger.report("type mismatch : event=${ev::class.java} observer=$evClass")
        }.addCategories(category).registerWithAutoDetach(this)
    }

// The same subscriptions called with the owner as the first argument.
@JvmName("observeWithLifecycleOf")
fun observeWithLifecycle(owner: LifecycleOwner, category: EventCategory, observer: (Event<*, *>) -> Unit) =
    owner.observeWithLifecycle(category, observer)

@JvmName("observeCategoriesOf")
fun observeCategories(owner: LifecycleOwner, vararg categories: EventCategory, observer: (Event<*, *>) -> Unit) =
    owner.observeCategories(*categories, observer = observer)
