/*
 * Passes every lifecycle event of an owner it observes into its own registry and exposes that
 * registry as its lifecycle, so it mirrors that owner's state.
 */
package jp.quatenex.linefortune.android.page.main

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent

class MissionTooltip protected constructor() : FrameLayout(null), LifecycleOwner, LifecycleObserver {
    private lateinit var registry: LifecycleRegistry

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onStateEvent(owner: LifecycleOwner, event: Lifecycle.Event) =
        registry.handleLifecycleEvent(event)

    override val lifecycle: LifecycleRegistry
        get() = registry
}
