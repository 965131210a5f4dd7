/*
 * Holds one picker row, looking up its text view once per holder, and binds a string plus its
 * position as the row's tag.
 */
package app.picker

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.quatenex.linefortune.android.R

class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val textView: TextView = itemView.findViewById(R.id.tv_item)

    fun bind(item: String, position: Int) {
        textView.text = item
        itemView.tag = position
    }
}
