package app.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.quatenex.linefortune.android.R

class StringWheelAdapter(
    private val context: Context,
    private val data: Array<out String?>
) : RecyclerView.Adapter<PickerViewHolder>() {
    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: PickerViewHolder, position: Int) {
        // A null entry still counts as an item and is bound as empty text, so a reused holder
        // takes this position's text and tag.
        holder.bind(data[position] ?: "", position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): PickerViewHolder {
        return PickerViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.widget_picker_item, parent, false
            )
        )
    }
}
