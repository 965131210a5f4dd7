/*
 * Shows a scrolling wheel dialog for choosing one value from a fixed string array, for gender,
 * blood type, birthplace or first-meeting time. newInstance stores the type and starting index in
 * the arguments, and onCreate reads them back. onCreateDialog builds the wheel, keeps
 * selectedIndex updated from the layout manager and, on confirm, turns the index into a string for
 * onValueSelected. onValueSelected is a plain field set by the caller after creation, so it is not
 * kept in the arguments. The centre-highlighting scroll listener only recolours visible rows; the
 * selection itself comes from the layout manager.
 */
package jp.quatenex.linefortune.android.page.my.profile.picker

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.StringResolver
import app.ui.dimen.scaleInt
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.Gender
import jp.quatenex.linefortune.android.model.remote.my.BloodType
import jp.quatenex.linefortune.android.model.remote.my.ProfileRelationStartTime
import kotlin.math.abs
import app.profile.ui.BirthTimeListener
import viewext.setOnClick
import app.picker.StringWheelAdapter

class PickerValueDialog : DialogFragment() {

    companion object {
        fun newInstance(pickerType: PickerType, integer: Int?) =
            PickerValueDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("picker_type", pickerType)
                    // A null index becomes 0, so the wheel starts on the first row.
                    putInt("index", integer ?: 0)
                }
            }
    }

    /**
     * Each type pairs the string array shown on the wheel with its title. For GENDER, BLOOD and
     * MEET the array order has to match the enum's entries order, because the confirmed row index
     * picks the entry.
     */
    enum class PickerType(@ArrayRes val arryid: Int, @StringRes val titleId: Int) {
        GENDER(R.array.picker_gender, R.string.profile_desc_sex),
        BLOOD(R.array.picker_blood, R.string.profile_selectbox_bloodtype),
        PLACE(R.array.picker_place, R.string.profile_desc_placeofbirth),
        MEET(R.array.picker_meet, R.string.profile_desc_firstmeet)
    }

    lateinit var pickerType: PickerType
    private var initialIndex: Int = 0
    /**
     * Index of the row under the wheel's centre. The layout manager callback writes it, and the
     * confirm button reads it.
     */
    var selectedIndex: Int = 0
    var onValueSelected: BirthTimeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // pickerType is lateinit, so a dialog made without these arguments fails when
            // onCreateDialog reads it.
            pickerType = it.getSerializable("picker_type") as PickerType
            initialIndex = it.getInt("index", 0)
        }
    }

    @SuppressLint("InflateParams", "InflateParams", "SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialogBuilder = AlertDialog.Builder(requireActivity())
        // Get the layout inflater
        val inflater = requireActivity().layoutInflater
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        // Dữ liệu mặc định khi di chuyển
        selectedIndex = initialIndex
        val viewItem = inflater.inflate(R.layout.widget_picker_value, null)
        val textViewTitle = viewItem.findViewById<TextView>(R.id.tv_title)
        val textViewDesc = viewItem.findViewById<TextView>(R.id.tv_desc)
        val viewPicker = viewItem.findViewById<RecyclerView>(R.id.picker_value)
        val textViewNo = viewItem.findViewById<TextView>(R.id.tv_no)
        val textViewYes = viewItem.findViewById<TextView>(R.id.tv_yes)

        textViewTitle.text = getString(pickerType.titleId)
        textViewDesc.text = getString(R.string.profilepicker_title_selectitem, getString(pickerType.titleId))
        val pickerArrayValues = viewItem.resources.getStringArray(pickerType.arryid)
        viewPicker.adapter = StringWheelAdapter(viewItem.context, pickerArrayValues)
        // The 75-unit top and bottom padding leaves room for the first and last rows to scroll to
        // the centre, where LinearSnapHelper stops them.
        viewPicker.setPadding(0, scaleInt(75), 0, scaleInt(75))
        LinearSnapHelper().attachToRecyclerView(viewPicker)
        val slm = SliderLayoutManager(viewItem.context, viewPicker)
        slm.setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
            override fun onItemSelected(i: Int) {
                selectedIndex = i
            }
        })
        viewPicker.layoutManager = slm
        // The scroll listener only recolours rows; the scroll to the starting index runs after the
        // layout manager is set, because it is reached through that manager.
        viewPicker.addOnScrollListener(CenterScrollListener())
        (viewPicker.layoutManager as SliderLayoutManager).scrollToCenter(selectedIndex)

        textViewNo.setOnClick {
            dismiss()
        }
        textViewYes.setOnClick {
            // GENDER, BLOOD and MEET send the enum constant's toString, which ValueSelectListener
            // turns back with valueOf, so the round trip holds only while toString returns the
            // constant name. PLACE sends the displayed text itself. For example, BLOOD with
            // selectedIndex 1 sends the string form of BloodType.entries[1]; an index past the
            // enum's size throws.
            val result = when (pickerType) {
                PickerType.GENDER -> {
                    Gender.entries[selectedIndex].toString()
                }
                PickerType.BLOOD -> {
                    BloodType.entries[selectedIndex].toString()
                }
                PickerType.PLACE -> {
                    pickerArrayValues[selectedIndex].toString()
                }
                PickerType.MEET -> {
                    ProfileRelationStartTime.entries[selectedIndex].toString()
                }
            }
            onValueSelected?.onResult(result)
            dismiss()
        }

        alertDialogBuilder.setView(viewItem)

        val alertDialog: Dialog = alertDialogBuilder.create()

        // Removing the title and clearing the window background leaves only the inflated layout
        // visible.
        alertDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return alertDialog
    }

    // Highlights the item closest to the vertical center of the list
    private class CenterScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Child top and bottom are measured from the RecyclerView's own edge, so the centre is
            // taken in the same local coordinates, at half its height.
            val h = recyclerView.bottom - recyclerView.top

            val center = h / 2
            // Starting at the full height lets any visible child win the first comparison. With no
            // children, nothing is recoloured.
            var absClosest = recyclerView.height
            var closest = 0
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val childCenter = child.top + (child.bottom - child.top) / 2
                val absDistance = abs(childCenter - center)

                // The strict less-than keeps the earlier child on a tie. With height 300 and
                // centre 150, children centred at 125 and 175 are both 25 away, and the first one
                // is kept.
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closest = i
                }
            }

            // closest is a position among the visible children, not an adapter position. This
            // second pass paints that row greyish brown and every other visible row gainsboro.
            for (i in 0 until recyclerView.childCount) {
                val childText = recyclerView.getChildAt(i).findViewById<TextView>(R.id.tv_item)
                childText.setTextColor(
                    if (i == closest)
                        StringResolver.getColor(R.color.greyish_brown)
                    else
                        StringResolver.getColor(R.color.gainsboro)
                )
            }
        }
    }

}
