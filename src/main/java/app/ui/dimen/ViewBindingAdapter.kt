package app.ui.dimen

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.view.setClickAction
import app.view.setClickListener

/**
 * Adds a watcher rather than replacing one, so repeated calls stack watchers.
 */
fun bindTextWatcher(editText: EditText, afterTextChanged: TextWatcher?) {
    afterTextChanged?.let {
        editText.addTextChangedListener(afterTextChanged)
    }
}

/**
 * A null listener leaves the current one in place.
 */
fun bindFocusChangeListener(editText: EditText, focusChangeListener: View.OnFocusChangeListener?) {
    focusChangeListener?.let {
        editText.onFocusChangeListener = focusChangeListener
    }
}

fun bindNestedScrollListener(
    view: NestedScrollView,
    listener: NestedScrollView.OnScrollChangeListener
) {
    // Replaces any earlier scroll listener.
    view.setOnScrollChangeListener(listener)
}

fun bindRecyclerScrollListener(view: RecyclerView, listener: RecyclerView.OnScrollListener) {
    // Adds to the existing scroll listeners.
    view.addOnScrollListener(listener)
}

fun bindClick(view: View, onClickListener: View.OnClickListener) {
    view.setClickListener(onClickListener)
}

fun bindClickAction(view: View, function: ((View) -> Unit)?) {
    function?.let {
        view.setClickAction(it)
    }
}

fun bindTouchListener(view: View, touchListener: View.OnTouchListener?) {
    touchListener?.let {
        view.setOnTouchListener(touchListener)
    }
}

fun bindTouchPerformClick(view: View, consumeTouchEvent: Boolean) {
    // Every touch event, including down, move and up, calls performClick.
    view.setOnTouchListener { v, _ ->
        v.performClick()
        // Returning true consumes the event and stops the view's own touch handling.
        consumeTouchEvent
    }
}
