/*
 * Shows a dialog with a single scrolling wheel listing the names of a set of selectable values,
 * and reports the chosen position to a listener. newInstance packs the title, the value list and a
 * starting index into the arguments, and lazy properties read them back the first time
 * onCreateDialog uses them. The wheel's layout manager records the selected position in
 * selectedIndex, and a scroll listener recolours the row nearest the middle. Confirming passes
 * that index on, while cancelling only closes the dialog.
 */
package jp.quatenex.linefortune.android.page.my.profile.picker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.dimen.DimenUtil
import app.util2.ColorUtil
import viewext.setOnClick
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemCustomParameterSpec
import app.profile.ui.ValueSelectListener
import app.picker.StringWheelAdapter
import kotlin.math.abs

class ValuePickerFragment: DialogFragment() {

    companion object {

        /**
         * A null index is stored as 0, so the wheel opens on the first value.
         */
        fun newInstance(title: String, values: ArrayList<AuthenticItemCustomParameterSpec.SelectValueSpec>, index: Int?): ValuePickerFragment {
            return ValuePickerFragment().apply {
                arguments = Bundle().apply {
                    putString("picker_title", title)
                    putSerializable("picker_value", values)
                    putInt("index", index ?: 0)
                }
            }
        }
    }
    /**
     * Same nearest-to-centre highlighting as the birth-time wheels: the attached child whose
     * centre is closest to the wheel's middle gets greyish_brown text and the others gainsboro,
     * with ties going to the earlier child.
     */
    class ValueScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            var minDistance = recyclerView.height
            val center = (recyclerView.bottom - recyclerView.top) / 2
            var centerIndex = 0
            val childCount = recyclerView.childCount
            for (index in 0 until childCount) {
                val child = recyclerView.getChildAt(index)
                val itemCenter = (child.bottom - child.top) / 2 + child.top
                if (abs(itemCenter - center) < minDistance) {
                    minDistance = abs(itemCenter - center)
                    centerIndex = index
                }
            }
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                child.findViewById<TextView>(R.id.tv_item)
                    .setTextColor(ColorUtil.getColor(if (i == centerIndex) R.color.greyish_brown else R.color.gainsboro))
            }
        }
    }

    val title by lazy { arguments?.getString("picker_title") ?: "" }
    /**
     * Falls back to an empty list when the arguments are missing or hold something other than an
     * ArrayList.
     */
    val values by lazy { arguments?.getSerializable("picker_value") as? ArrayList<AuthenticItemCustomParameterSpec.SelectValueSpec> ?: ArrayList() }
    val initialIndex by lazy { arguments?.getInt("index", 0) ?: 0 }
    /**
     * Wheel position kept in step with the layout manager's selection and reported on confirm.
     */
    var selectedIndex = 0

    /**
     * Gets an index into values, not the value itself; with no listener, confirming only closes
     * the dialog.
     */
    var listener: ValueSelectListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater


        // A negative starting index is clamped to 0, so -1 opens on the first item.
        selectedIndex = if (initialIndex < 0) 0 else initialIndex

        val layout = inflater.inflate(R.layout.widget_picker_value, null)

        val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
        val tvDesc = layout.findViewById<TextView>(R.id.tv_desc)
        val pickerValue = layout.findViewById<RecyclerView>(R.id.picker_value)
        val tvNo = layout.findViewById<TextView>(R.id.tv_no)
        val tvYes = layout.findViewById<TextView>(R.id.tv_yes)

        tvTitle.text = title
        tvDesc.text = getString(
            R.string.profilepicker_title_selectitem,
            title
        )

        pickerValue.run {
            // Only each value's name is shown, in list order, so a wheel position is also an index
            // into values.
            adapter = StringWheelAdapter(layout.context, values.map { it.name }.toTypedArray())
            setPadding(0, DimenUtil.dpToPx(75), 0, DimenUtil.dpToPx(75))
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
            layoutManager = SliderLayoutManager(layout.context, this).apply {
                setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        selectedIndex = position
                    }
                })
            }
            // After the highlighting is added, the wheel scrolls to the clamped starting index.
            addOnScrollListener(ValueScrollListener())
            (layoutManager as SliderLayoutManager).scrollToCenter(selectedIndex)
        }


        tvNo.setOnClick {
            dismiss()
        }

        tvYes.setOnClick {
            listener?.onResult(selectedIndex)
            dismiss()
        }

        builder.setView(layout)

        val dialog = builder.create()
        // Drops the title bar and clears the window background so only the inflated layout is
        // drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }
}
