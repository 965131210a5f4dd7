package viewext

import android.view.View
import android.widget.TextView

/** Runs [action] with the tapped view on each click. */
fun View.setOnClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Shows [text], or hides the view when there is none. */
fun TextView.bind(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
