package util

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

/** View helpers of the current screens: visibility, clicks, keyboard and inflaters. */
object ViewUtils {
    private const val CLICK_GUARD_MS = 500L

    @JvmStatic fun show(view: View) { view.visibility = View.VISIBLE }
    @JvmStatic fun showView(view: View) = show(view)
    @JvmStatic fun hide(view: View) { view.visibility = View.GONE }
    @JvmStatic fun setVisible(view: View, visible: Boolean) { if (visible) show(view) else hide(view) }
    @JvmStatic fun setVisibleIf(view: View, visible: Boolean) = setVisible(view, visible)
    @JvmStatic fun hideNewBadge(badge: View?) { badge?.let { hide(it) } }

    /** Sets the view's width in percent of the window's width (the coin pack rows: 79, 91 with their free-coin label). */
    @JvmStatic fun setWidth(view: View, width: Int) {
        view.layoutParams = view.layoutParams?.apply { this.width = view.resources.displayMetrics.widthPixels * width / 100 } ?: return
    }

    /** Runs the action on click, ignoring clicks that follow within the guard time. */
    @JvmStatic fun onClick(view: View, action: (View) -> Unit) {
        view.setOnClickListener {
            preventDoubleClick(it)
            action(it)
        }
    }
    @JvmStatic fun setOnClick(view: View, action: (View) -> Unit) = onClick(view, action)
    @JvmStatic fun setOnClickListener(view: View, action: (View) -> Unit) = onClick(view, action)

    /** Disables the view until the guard time has passed, so a quick second tap is dropped. */
    @JvmStatic fun preventDoubleClick(view: View) {
        if (!view.isEnabled) return
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, CLICK_GUARD_MS)
    }
    @JvmStatic fun onFirstClick(view: View) = preventDoubleClick(view)
    @JvmStatic fun onSecondClick(view: View) = preventDoubleClick(view)

    /** A close button finishes the screen that holds it. */
    @JvmStatic fun setupCloseButton(view: View) {
        view.setOnClickListener { (it.context as? Activity)?.finish() }
    }

    @JvmStatic fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
    @JvmStatic fun hideSoftInput(view: View) = hideKeyboard(view)

    @JvmStatic fun layoutInflater(view: View): LayoutInflater = LayoutInflater.from(view.context)
    @JvmStatic fun getLayoutInflater(view: View): LayoutInflater = layoutInflater(view)
}
