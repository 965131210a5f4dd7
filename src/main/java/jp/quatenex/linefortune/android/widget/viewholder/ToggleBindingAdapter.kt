/*
 * Data-binding helpers for CategoryToggleButton: one writes a value through setChecked, one reads
 * isChecked, and one forwards each click toggle to an InverseBindingListener.
 */
@file:JvmName("ToggleBindingAdapter")
package jp.quatenex.linefortune.android.widget.viewholder

import androidx.databinding.InverseBindingListener

/**
 * Because setChecked never notifies, a value written here does not trigger the change listener.
 */
fun CategoryToggleButton.isCategoryChecked(initialState: Boolean) {
    setChecked(initialState)
}

fun CategoryToggleButton.isCategoryChecked(): Boolean = isChecked()

// Notifies the data binding listener whenever the toggle state changes
fun CategoryToggleButton.setCategoryChecked(attrChange: InverseBindingListener) {
    // Replaces any listener already set, since the button holds only one.
    setOnCheckedChangeListener(object : CategoryToggleButton.OnCheckedChangeListener {
        override fun onCheckedChanged(checked: Boolean) {
            // The checked argument is ignored, and the binding reads the value back through
            // isCategoryChecked().
            attrChange.onChange()
        }
    })
}
