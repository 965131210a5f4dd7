/*
 * View extensions for binding layouts. They theme the status bar through the host activity, attach
 * a download click, set visibility, fade a view out, size it, set margins and play toggle
 * animations. The plain functions at the end forward to these extensions, and several of them are
 * aliases with the same effect. animateOnToggle keeps its last state in the view's tag, so views
 * bound through it cannot use the tag for anything else.
 */
@file:JvmName("CardInsetBinder")
package app.ui.dimen

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import app.animation.AppBarOffsetListener

fun View.applyStatusBarTheme(state: AuthenticItemState?) {
    // Unwraps the view's context down to an Activity, so applyTheme receives null when none is
    // found.
    val activity = context.findActivity()
    applyTheme(activity, state)
}

fun View.bindDownloadClick(url: String?) {
    // A null url sets no listener, and any click listener set earlier stays in place.
    url?.let {
        setOnClickListener { _ ->
            FileDownloader.download(context, it)
        }
    }
}

fun View.setActivatedState(activated: Boolean) {
    isActivated = activated
}

fun View.setVisibleState(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.fadeOut(fadeOut: Boolean?, duration: Long?) {
    // A null or false flag does nothing, and a view that was faded before is not restored to full
    // alpha. A null duration falls back to 300 ms.
    if (fadeOut == true) {
        // Visibility becomes GONE only in the onEnd callback handed to AppBarOffsetListener, so
        // the view stays laid out while its alpha falls.
        animate().alpha(0f).setDuration(duration ?: 300L)
            .setListener(AppBarOffsetListener(onEnd = { visibility = View.GONE }))
    }
}

fun View.setHeight(height: Int) {
    // Needs existing layout params. On a view that has none, the assignment below throws a
    // NullPointerException.
    val layoutParams = getLayoutParams()
    layoutParams.height = height
    setLayoutParams(layoutParams)
}

fun View.setWidth(width: Int) {
    val layoutParams = getLayoutParams()
    layoutParams.width = width
    setLayoutParams(layoutParams)
}

fun View.setMargins(startMargin: Int?, topMargin: Int?, endMargin: Int?, bottomMargin: Int?) {
    // Views whose params are not MarginLayoutParams are skipped silently. Left and right are set
    // to 0 and the relative start and end margins are set after them, so in RTL layouts the start
    // margin lands on the right. Each null margin becomes 0.
    val layoutParams = getLayoutParams() as? ViewGroup.MarginLayoutParams
    layoutParams?.let {
        it.setMargins(0,
            topMargin ?: 0, 0,
            bottomMargin ?: 0)
        it.marginStart = startMargin ?: 0
        it.marginEnd = endMargin ?: 0

        // The params were edited in place rather than reassigned, so a layout pass has to be
        // requested explicitly.
        requestLayout()
    }
}

fun View.animateOnToggle(checked: Boolean, animation: Animation) {
    // The tag holds the previous checked value, and the first call compares against false. A first
    // bind with true therefore animates, a first bind with false does not, and a repeat of the
    // same value never does.
    val isChecked = tag as? Boolean ?: false
    if (isChecked != checked) {
        startAnimation(animation)
    }
    tag = checked
}

// The names the generated bindings call these adapters by.
fun setVisible(view: View, visible: Boolean) = view.setVisibleState(visible)
fun bindVisibility(view: View, visible: Boolean) = view.setVisibleState(visible)
fun setInvisible(view: View, invisible: Boolean) { view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE }
fun setInsets(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) = view.setMargins(start, top, end, bottom)
fun apply(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) = view.setMargins(start, top, end, bottom)
fun animate(view: View, checked: Boolean, animation: Animation) = view.animateOnToggle(checked, animation)
fun bindUrl(view: View, url: String?) = view.bindDownloadClick(url)
fun bindState(view: View, state: AuthenticItemState?) = view.applyStatusBarTheme(state)
fun animateLoading(view: View, fadeOut: Boolean?, duration: Long?) = view.fadeOut(fadeOut, duration)
