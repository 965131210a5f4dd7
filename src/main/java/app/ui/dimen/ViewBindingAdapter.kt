/*
 * Binding-adapter helpers that attach listeners to views, and forwarders to the data binding
 * library's TextViewBindingAdapter. Most helpers skip a null listener and leave the view as it
 * was. setOnClick and setOnClickListener instead pass null through and clear the click listener.
 * Text watchers and RecyclerView scroll listeners are added, so they pile up across repeated
 * binds, while the set-based listeners replace the previous one.
 */
@file:JvmName("ViewBindingAdapter")
package app.ui.dimen

import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

fun bindTextWatcher(editText: EditText, afterTextChanged: TextWatcher?) {
    afterTextChanged?.let {
        // Each bind adds another watcher, and none is ever removed here.
        editText.addTextChangedListener(afterTextChanged)
    }
}

fun bindFocusChangeListener(editText: EditText, focusChangeListener: View.OnFocusChangeListener?) {
    focusChangeListener?.let {
        // Replaces any earlier focus listener; null keeps the earlier one.
        editText.onFocusChangeListener = focusChangeListener
    }
}

fun bindNestedScrollListener(
    view: NestedScrollView,
    listener: NestedScrollView.OnScrollChangeListener
) {
    view.setOnScrollChangeListener(listener)
}

fun bindRecyclerScrollListener(view: RecyclerView, listener: RecyclerView.OnScrollListener) {
    // Added, not set, so binding the same view again stacks a second listener.
    view.addOnScrollListener(listener)
}

fun bindClick(view: View, onClickListener: View.OnClickListener) {
    view.setOnClickListener(onClickListener)
}

fun bindClickAction(view: View, function: ((View) -> Unit)?) {
    function?.let {
        // The lambda is wrapped in an OnClickListener, and a null function leaves the existing
        // listener in place.
        view.setOnClickListener { v -> it(v) }
    }
}

fun bindTouchListener(view: View, touchListener: View.OnTouchListener?) {
    touchListener?.let {
        view.setOnTouchListener(touchListener)
    }
}

fun bindTouchPerformClick(view: View, consumeTouchEvent: Boolean) {
    // Only the up event of a touch calls performClick.
    view.setOnTouchListener { v, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            v.performClick()
        }
        // Returned for every event, not just up. True consumes them all, so the view's own
        // onTouchEvent never runs; false passes each event on to it.
        consumeTouchEvent
    }
}

// The names the generated bindings call these adapters by.
fun setOnClick(view: View, onClickListener: View.OnClickListener?) = view.setOnClickListener(onClickListener)
/**
 * A null listener clears the view's click listener, unlike the helpers above that skip null.
 */
fun setOnClickListener(view: View, onClickListener: View.OnClickListener?) = view.setOnClickListener(onClickListener)
fun setOnClickAction(view: View, function: ((View) -> Unit)?) = bindClickAction(view, function)
fun setOnScrollChangeListener(view: NestedScrollView, listener: NestedScrollView.OnScrollChangeListener) = bindNestedScrollListener(view, listener)
fun setText(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
fun setTextSize(view: TextView, size: Float) = TextViewBindingAdapter.setTextSize(view, size)
fun getTextString(view: TextView): String = TextViewBindingAdapter.getTextString(view)
fun setTextWatcher(
    view: TextView,
    before: TextViewBindingAdapter.BeforeTextChanged?,
    on: TextViewBindingAdapter.OnTextChanged?,
    after: TextViewBindingAdapter.AfterTextChanged?,
    textAttrChanged: InverseBindingListener?
) = TextViewBindingAdapter.setTextWatcher(view, before, on, after, textAttrChanged)
