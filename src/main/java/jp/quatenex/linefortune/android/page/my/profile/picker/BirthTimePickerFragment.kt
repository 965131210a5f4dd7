/*
 * Shows a dialog for choosing a birth time on two scrolling wheels, one for hours and one for
 * minutes, and hands the choice to a listener as text. newInstance stores an optional starting
 * time in the arguments, onCreate reads it back, and onCreateDialog turns it into wheel positions
 * before building both wheels. Each wheel's layout manager writes the selected position into the
 * hour or minute field, while a scroll listener recolours the item nearest the middle. Confirming
 * turns the positions back into a time and passes it through onTimeSet to the listener; cancelling
 * just closes the dialog.
 */
package jp.quatenex.linefortune.android.page.my.profile.picker

import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.dimen.DimenUtil
import app.util2.ColorUtil
import viewext.setOnClick
import jp.quatenex.linefortune.android.R
import app.profile.ui.BirthTimeListener
import org.threeten.bp.LocalTime
import app.picker.StringWheelAdapter
import org.threeten.bp.format.DateTimeFormatter
import kotlin.math.abs

class BirthTimePickerFragment : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    companion object {
        /**
         * The time may be null, in which case the wheels open at the default positions held in
         * hour and minute.
         */
        fun newInstance(birthdayTime: LocalTime?): BirthTimePickerFragment {
            return BirthTimePickerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("birthday_time", birthdayTime)
                }
            }
        }
    }

    /**
     * Highlights the hour row nearest the vertical middle of the wheel on every scroll: that row
     * gets greyish_brown text and every other attached row gets gainsboro. The index counts
     * attached child views, not adapter positions.
     */
    class HourScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Starting at the full height means any child whose centre lies within the wheel can
            // win; if none does, centerIndex stays 0 and the first attached child is highlighted.
            var minDistance = recyclerView.height
            // Middle in the wheel's own coordinates, the same ones child.top and child.bottom use.
            // Example: a 300 px tall wheel gives 150, and a row spanning 120..180 has centre 150
            // and distance 0.
            val center = (recyclerView.bottom - recyclerView.top) / 2
            var centerIndex = 0
            val childCount = recyclerView.childCount
            for (index in 0 until childCount) {
                val child = recyclerView.getChildAt(index)
                val itemCenter = (child.bottom - child.top) / 2 + child.top
                // The strict comparison keeps the earlier child when two are equally close.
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

    /**
     * Same centre-finding and recolouring as HourScrollListener, applied to the minute wheel.
     */
    class MinuteScrollListener : RecyclerView.OnScrollListener() {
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

    private var birthdayTime: LocalTime? = null
    /**
     * Receives the formatted time on confirm; when null, confirming only closes the dialog.
     */
    var listener: BirthTimeListener? = null

    /**
     * Holds a wheel position, not a clock hour: 0 is the unknown entry and 1..24 are hours 0..23,
     * so the default 13 shows hour 12.
     */
    private var hour = 13
    /**
     * Wheel position, which equals the minute because the minute wheel lists 0..59 in order.
     */
    private var minute = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            birthdayTime = it.getSerializable("birthday_time") as LocalTime?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater

        // Adds one to map a clock hour onto the hour wheel, e.g. 07:30 gives position 8 and minute
        // 30. This has to run before the pickers are set up, since they scroll to these values.
        birthdayTime?.let {
            hour = it.hour + 1
            minute = it.minute
        }

        val layout = inflater.inflate(R.layout.widget_picker_time, null)

        val tvTitle = layout.findViewById<TextView>(R.id.tv_title)
        val tvDesc = layout.findViewById<TextView>(R.id.tv_desc)
        val tvNo = layout.findViewById<TextView>(R.id.tv_no)
        val tvYes = layout.findViewById<TextView>(R.id.tv_yes)

        tvTitle.text = getString(R.string.profile_desc_birthtime)
        tvDesc.text = getString(
            R.string.profilepicker_title_selectitem,
            getString(R.string.profile_desc_birthtime)
        )

        setupHourPicker(layout)
        setupMinutePicker(layout)


        tvNo.setOnClick {
            dismiss()
        }

        // Example: hour position 8 with minute 30 reports 07:30, while position 0 ignores the
        // minute wheel.
        tvYes.setOnClick {
            // Hour position 0 is the "unknown" entry, reported as 12:00
            onTimeSet(null, if (hour == 0) 12 else hour - 1, if (hour == 0) 0 else minute)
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

    private fun setupHourPicker(parent: View) {
        val pickerHour = parent.findViewById<RecyclerView>(R.id.picker_hour)
        // Position 0 is "unknown"; positions 1..24 stand for hours 00..23
        val items = Array(25) { "" }
        // Hours are zero-padded to two digits after nine leading spaces, e.g. position 6 shows 05.
        for (i in 0..24) {
            items[i] = if (i == 0) {
                getString(R.string.profile_selectbox_unknown) + " 12"
            } else {
                "         ${(i - 1).toString().run {
                    if (length == 1) "0$this" else toString()
                }}"
            }
        }
        pickerHour.run {
            adapter =
                StringWheelAdapter(requireContext(), items)
            setPadding(0, DimenUtil.dpToPx(75), 0, DimenUtil.dpToPx(75))
            // Once scrolling stops, the snap helper brings the nearest item to the middle of the
            // wheel.
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
            layoutManager = SliderLayoutManager(requireContext(), this).apply {
                setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        // Stores the raw position; the minus-one conversion happens only on
                        // confirm.
                        hour = position
                    }
                })
            }
            // After the highlighting is added, the wheel scrolls to the starting position worked
            // out in onCreateDialog.
            addOnScrollListener(HourScrollListener())
            (layoutManager as SliderLayoutManager).scrollToCenter(hour)
        }
    }

    private fun setupMinutePicker(parent: View) {
        val pickerMinute = parent.findViewById<RecyclerView>(R.id.picker_minute)
        val items = Array(60) { "" }
        for (i in 0..59) {
            // Zero-padded minute followed by nine spaces, e.g. 7 becomes 07 plus the spaces.
            items[i] = "${i.toString().run {
               if (length == 1) "0$this" else toString()
            }}         "
        }
        pickerMinute.run {
            adapter = StringWheelAdapter(requireContext(), items)
            setPadding(0, DimenUtil.dpToPx(75), 0, DimenUtil.dpToPx(75))
            androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
            layoutManager = SliderLayoutManager(requireContext(), pickerMinute).apply {
                setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
                    override fun onItemSelected(position: Int) {
                        minute = position
                    }
                })
            }
            addOnScrollListener(MinuteScrollListener())
            (layoutManager as SliderLayoutManager).scrollToCenter(minute)
        }
    }

    /**
     * Builds a LocalTime and formats it with the pattern held in the my_profile_time_picker string
     * before passing the text to the listener. The TimePicker argument is not read and is null
     * when called from the confirm button.
     */
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        listener?.onResult(
            LocalTime.of(hourOfDay, minute).format(DateTimeFormatter.ofPattern(getString(R.string.my_profile_time_picker)))
        )
    }
}
