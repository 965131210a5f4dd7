/*
 * Reads a lifecycle's current state to tell whether its owner is still alive or resumed.
 */
package app.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Lifecycle.isNotDestroyed() = currentState != Lifecycle.State.DESTROYED

fun LifecycleOwner.isOwnerAlive() = lifecycle.isNotDestroyed()

fun Lifecycle.isResumed() = currentState == Lifecycle.State.RESUMED
