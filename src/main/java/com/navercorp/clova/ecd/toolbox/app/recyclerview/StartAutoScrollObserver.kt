/*
 * Ties the AutoScroller to a lifecycle. It pauses the scroller when the owner pauses and resumes
 * it when the owner resumes, passing null to both calls.
 */
package com.navercorp.clova.ecd.toolbox.app.recyclerview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import autoscroll.AutoScroller

class StartAutoScrollObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPaused() {
        AutoScroller.pause(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        AutoScroller.resume(null)
    }
}
