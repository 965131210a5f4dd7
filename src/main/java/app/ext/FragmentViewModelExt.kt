/*
 * Resolves view models and launches coroutines for an activity or fragment through androidx
 * lifecycle APIs. Both are LifecycleOwner extensions, so the result depends on the concrete owner
 * passed in.
 */
package app.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Gets view model of [clazz] for an activity or a fragment.
 */
fun <VM : ViewModel> LifecycleOwner.getViewModelOf(clazz: Class<VM>): VM {
    // Only FragmentActivity and Fragment owners are accepted; any other LifecycleOwner throws
    // IllegalStateException before a provider is created.
    val provider = when (this) {
        is FragmentActivity -> ViewModelProviders.of(this)
        is Fragment -> ViewModelProviders.of(this)
        else -> throw IllegalStateException("not activity or fragment")
    }

    // The provider returns the instance already stored for this owner and class, creating one only
    // on first request.
    return provider[clazz]
}

/**
 * Launches [block] in the [lifecycleScope] of the owner.
 */
fun LifecycleOwner.launchInLifecycleScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit): Job {
    // The job is cancelled when the owner's lifecycle is destroyed.
    return lifecycleScope.launch(context, start, block)
}
