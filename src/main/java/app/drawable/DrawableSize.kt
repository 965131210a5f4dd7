/*
 * Packs a drawable's intrinsic dimensions into a Long through Sizes.of, and lazily creates one
 * shared Handler on the main looper.
 */
package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import geometry.Size
import geometry.Sizes

fun Drawable.drawableSize(): Long = intrinsicSize()

/**
 * A negative intrinsic width or height, which Android reports when the drawable has no fixed size,
 * yields the unspecified value.
 */
private fun Drawable.intrinsicSize(): Long = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
	Sizes.of(intrinsicWidth, intrinsicHeight)
} else {
	Size.Companion.unspecified()
}

private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

fun mainHandler(): Handler = mainHandlerLazy.value
