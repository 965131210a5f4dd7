package app.ui.dimen

import android.graphics.Typeface
import android.widget.TextView

/**
 * The selected/unselected look of a tab label: the selected label is bold and marked selected (so a
 * color selector on it follows), the others are regular.
 */
object TextStyler {
    @JvmStatic
    fun setSelectedStyle(view: TextView?, selected: Boolean) {
        view ?: return
        view.isSelected = selected
        view.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
