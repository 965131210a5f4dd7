/*
 * Shows a dialog with three snapping wheel lists for year, month and day, and reports the chosen
 * date to a BirthTimeListener as an ISO string such as 1990-04-07. The start date comes from the
 * fragment arguments or from today, and is kept as zero-based offsets in yearIndex, monthIndex and
 * dayIndex. Building the year wheel builds the month wheel, which builds the day wheel. Picking a
 * year rebuilds months and days, and picking a month rebuilds days, so the wheels offer no date
 * after today. SliderLayoutManager reports each settled position, while the snap scroll listeners
 * recolor the centered row during scrolling.
 */
package jp.quatenex.linefortune.android.page.my.profile.picker

import app.picker.StringWheelAdapter
import android.app.DatePickerDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.toolbox.StringResolver.getColor
import app.ui.dimen.DimenUtil
import jp.quatenex.linefortune.android.R
import app.profile.ui.BirthTimeListener
import org.threeten.bp.LocalDate
import viewext.setOnClick
import java.util.Calendar
import kotlin.math.abs

class BirthdayPickerDialog : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Start date read from the arguments, replaced by the picked date on confirmation; null makes
     * the wheels start at today.
     */
    private var birthday: LocalDate? = null
    private var onDateSetListener: BirthTimeListener? = null
    /**
     * Earliest selectable year: year = yearIndex + minYear, so index 0 is 1900.
     */
    private val minYear = 1900
    /**
     * Entry counts of the month and day wheels, recomputed on every rebuild from the selected year
     * and month.
     */
    private var maxMonth = 12
    private var maxDay = 31

    /**
     * Zero-based selections, where month = monthIndex + 1 and day = dayIndex + 1; set from the
     * start date in onCreateDialog and then overwritten by each wheel's selection callback, which
     * can pass -1.
     */
    private var yearIndex = 0
    private var monthIndex = 0
    private var dayIndex = 0

    companion object {

        /**
         * Stores the date as a Serializable under birthday_date for onCreate to read back; a null
         * date opens the dialog on today.
         */
        fun newInstance(birthday: LocalDate?): BirthdayPickerDialog {
            val newInstance = BirthdayPickerDialog()
            val bundle = Bundle()
            bundle.putSerializable("birthday_date", birthday)
            newInstance.arguments = bundle
            return newInstance
        }
    }

    /**
     * Without a listener set before confirmation, onDateSet drops the result silently.
     */
    fun setOnDateSetListener(onDateSetListener: BirthTimeListener?) {
        this.onDateSetListener = onDateSetListener
    }

    /**
     * Sets only the year on a current-time Calendar and asks for that year's actual length; more
     * than 365 days means a leap year, e.g. 2000 gives 366.
     */
    private fun isLeapYear(year: Int): Boolean {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        return calendar.getActualMaximum(Calendar.DAY_OF_YEAR) > 365
    }

    /**
     * Sets maxDay for a month given as 1 to 12. When the selected year and month are the current
     * ones, the wheel stops at today, e.g. on the 14th it lists 14 days; otherwise February gets
     * 29 or 28 from isLeapYear and other months their fixed length. A month outside 1..12 leaves
     * maxDay unchanged.
     */
    private fun updateMaxDay(month: Int) {
        if (yearIndex + minYear == LocalDate.now().year && monthIndex + 1 == LocalDate.now().month.value) {
            maxDay = LocalDate.now().dayOfMonth
        } else {
            when (month) {
                1, 3, 5, 7, 8, 10, 12 -> maxDay = 31
                2 -> {
                    maxDay = if (isLeapYear(yearIndex + minYear)) 29 else 28
                }
                4, 6, 9, 11 -> maxDay = 30
            }
        }
    }

    /**
     * Rebuilds the day wheel on the same RecyclerView; runs when the dialog opens and after every
     * month or year change.
     */
    private fun setupDayPicker(view: View) {
        val dayPicker = view.findViewById<RecyclerView>(R.id.picker_day)
        dayPicker.overScrollMode = View.OVER_SCROLL_NEVER

        updateMaxDay(monthIndex + 1)

        // Labels run from 1 to maxDay, each followed by the localized day suffix.
        val dayNumber = Array(maxDay) { "" }
        for (i in 0..(maxDay - 1)) {
            dayNumber[i] = "${i + 1}${context?.getString(R.string.common_desc_date)}"
        }
        dayPicker.adapter = StringWheelAdapter(requireContext(), dayNumber)
        // 75dp padding above and below leaves room before the first and after the last entry; all
        // three wheels use the same value.
        dayPicker.setPadding(0, DimenUtil.dpToPx(75), 0, DimenUtil.dpToPx(75))
        // LinearSnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // one left by an earlier rebuild is cleared first; clearing scroll listeners likewise
        // keeps them from piling up across rebuilds.
        dayPicker.onFlingListener = null
        dayPicker.clearOnScrollListeners()

        val snapHelperStart = LinearSnapHelper()
        snapHelperStart.attachToRecyclerView(dayPicker)
        val layoutManager = SliderLayoutManager(requireContext(), dayPicker)
        // Only stores the day; no other wheel depends on it.
        layoutManager.setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
            override fun onItemSelected(position: Int) {
                dayIndex = position
            }
        })
        dayPicker.layoutManager = layoutManager
        dayPicker.addOnScrollListener(DaySnapScrollListener())

        // Keeps the previous day if it still exists, otherwise clamps to the new last day: day 31
        // (index 30) moved to a 30-day month becomes index 29.
        if (maxDay <= dayIndex) {
            dayIndex = maxDay - 1
        }
        (dayPicker.layoutManager as SliderLayoutManager).scrollToCenter(dayIndex)
    }

    /**
     * Rebuilds the month wheel and then the day wheel, since the month count and the current-month
     * cap both depend on the selected year.
     */
    private fun setupMonthPicker(view: View) {
        val monthPicker = view.findViewById<RecyclerView>(R.id.picker_month)
        monthPicker.overScrollMode = View.OVER_SCROLL_NEVER

        // In the current year only months up to the present one are offered, e.g. in May maxMonth
        // is 5.
        maxMonth = if (yearIndex + minYear == LocalDate.now().year) LocalDate.now().month.value else 12

        val monthNumber = Array(maxMonth) { "" }
        for (i in 0..(maxMonth - 1)) {
            monthNumber[i] = "${i + 1}${context?.getString(R.string.common_desc_month)}"
        }
        monthPicker.adapter = StringWheelAdapter(requireContext(), monthNumber)
        monthPicker.setPadding(0, DimenUtil.dpToPx(75), 0, DimenUtil.dpToPx(75))
        monthPicker.onFlingListener = null
        monthPicker.clearOnScrollListeners()


        val snapHelperStart = LinearSnapHelper()
        snapHelperStart.attachToRecyclerView(monthPicker)
        val layoutManager = SliderLayoutManager(requireContext(), monthPicker)
        // A settled month rebuilds the day wheel so its length fits the new month and year.
        layoutManager.setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
            override fun onItemSelected(position: Int) {
                monthIndex = position
                setupDayPicker(view)
            }
        })
        monthPicker.layoutManager = layoutManager
        monthPicker.addOnScrollListener(MonthSnapScrollListener())

        // Clamps a month beyond the cap: December (index 11) with the current year in May becomes
        // index 4.
        if (maxMonth <= monthIndex) {
            monthIndex = maxMonth - 1
        }
        (monthPicker.layoutManager as SliderLayoutManager).scrollToCenter(monthIndex)
        setupDayPicker(view)
    }

    /**
     * Builds the year wheel from minYear through the current year, then cascades into the month
     * and day wheels; it is called only from onCreateDialog.
     */
    private fun setupYearPicker(view: View) {
        val yearPicker = view.findViewById<RecyclerView>(R.id.picker_year)
        yearPicker.overScrollMode = View.OVER_SCROLL_NEVER

        val lastYear = LocalDate.now().year
        var minY = minYear
        // One entry per year, inclusive at both ends, so a current year L gives L - 1899 entries.
        val yearNumber = Array(lastYear - minY + 1) { "" }
        for (i in yearNumber.indices) {
            yearNumber[i] = "${minY}${context?.getString(R.string.common_desc_year)}"
            minY++
        }
        yearPicker.adapter = StringWheelAdapter(requireContext(), yearNumber)
        yearPicker.setPadding(0, DimenUtil.dpToPx(75), 0, DimenUtil.dpToPx(75))
        // Cleared before the snap helper is attached, as in the other wheels; scroll listeners are
        // not cleared here because this wheel is not rebuilt by the selection callbacks.
        yearPicker.onFlingListener = null

        val snapHelperStart = LinearSnapHelper()
        snapHelperStart.attachToRecyclerView(yearPicker)
        val layoutManager = SliderLayoutManager(requireContext(), yearPicker)
        // A settled year rebuilds the month wheel, which in turn rebuilds the day wheel.
        layoutManager.setOnItemSelectedListener(object : SliderLayoutManager.ItemSelectedListener {
            override fun onItemSelected(position: Int) {
                yearIndex = position
                setupMonthPicker(view)
            }
        })
        yearPicker.layoutManager = layoutManager
        yearPicker.addOnScrollListener(YearSnapScrollListener())
        (yearPicker.layoutManager as SliderLayoutManager).scrollToCenter(yearIndex)
        setupMonthPicker(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the date passed to newInstance; a missing bundle or a null value leaves
        // birthday null.
        arguments?.let {
            birthday = it.getSerializable("birthday_date") as LocalDate?
        }
    }

    /**
     * Turns 1-based year, month and day into a LocalDate and sends its ISO yyyy-MM-dd form; the
     * confirm button also calls this directly, with view set to null.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        birthday = LocalDate.of(year, month, dayOfMonth)
        onDateSetListener?.onResult(birthday.toString())
    }

    /**
     * Converts the start date to wheel indexes before building the wheels, e.g. year 1985, month
     * 3, day 14 gives yearIndex 85, monthIndex 2, dayIndex 13.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val date = birthday ?: LocalDate.now()
        yearIndex = date.year - minYear
        monthIndex = date.monthValue - 1
        dayIndex = date.dayOfMonth - 1
        val dialogView = inflater.inflate(R.layout.widget_picker_date, null)
        val title = dialogView.findViewById<TextView>(R.id.tv_title)
        val desc = dialogView.findViewById<TextView>(R.id.tv_desc)
        val tvNo = dialogView.findViewById<TextView>(R.id.tv_no)
        val tvYes = dialogView.findViewById<TextView>(R.id.tv_yes)
        title.text = getString(R.string.profile_desc_birthday)
        desc.text = getString(R.string.profilepicker_title_selectitem, getString(R.string.profile_desc_birthday))

        // Must run after the indexes are set, because each wheel scrolls to and clamps the current
        // index.
        setupYearPicker(dialogView)

        tvNo.setOnClick {
            dismiss()
        }
        // A selection callback reports -1 when no row was found near the middle; month and day are
        // raised to 0 so the result is at least January or the 1st.
        tvYes.setOnClick {
            if (monthIndex < 0) {
                monthIndex = 0
            }
            if (dayIndex < 0) {
                dayIndex = 0
            }
            onDateSet(null, yearIndex + minYear, monthIndex + 1, dayIndex + 1)
            dismiss()
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        // No window title and a transparent window background, so only the inflated layout is
        // visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    /**
     * While scrolling, colors the row whose vertical center is nearest the list's middle greyish
     * brown and every other visible row gainsboro, so the highlight follows the finger before
     * SliderLayoutManager reports the settled position.
     */
    class DaySnapScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val recyclerViewCenterY = getRecyclerViewCenterY(recyclerView)
            // Starting at the list height, a row wins only if it is closer than that; with no
            // children nothing is colored.
            var minDistance = recyclerView.height
            var currentActiveChildIndex = 0

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val center = child.top + (child.bottom - child.top) / 2
                val childCenterY = abs(center - recyclerViewCenterY)

                if (childCenterY < minDistance) {
                    minDistance = childCenterY
                    currentActiveChildIndex = i
                }
            }

            for (i in 0 until recyclerView.childCount) {
                val itemTextView = recyclerView.getChildAt(i).findViewById<TextView>(R.id.tv_item)
                if (i == currentActiveChildIndex) {
                    itemTextView.setTextColor(getColor(R.color.greyish_brown))
                } else {
                    itemTextView.setTextColor(getColor(R.color.gainsboro))
                }
            }

        }
        /**
         * Half the list's height in its own coordinates, the same space as child.top and
         * child.bottom.
         */
        private fun getRecyclerViewCenterY(recyclerView: RecyclerView): Int {
            return (recyclerView.bottom - recyclerView.top) / 2
        }
    }

    /**
     * Same nearest-to-middle highlighting as DaySnapScrollListener, attached to the month wheel.
     */
    class MonthSnapScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val recyclerViewCenterY = getRecyclerViewCenterY(recyclerView)
            var minDistance = recyclerView.height
            var currentActiveChildIndex = 0

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val center = child.top + (child.bottom - child.top) / 2
                val childCenterY = abs(center - recyclerViewCenterY)

                if (childCenterY < minDistance) {
                    minDistance = childCenterY
                    currentActiveChildIndex = i
                }
            }

            for (i in 0 until recyclerView.childCount) {
                val itemTextView = recyclerView.getChildAt(i).findViewById<TextView>(R.id.tv_item)
                if (i == currentActiveChildIndex) {
                    itemTextView.setTextColor(getColor(R.color.greyish_brown))
                } else {
                    itemTextView.setTextColor(getColor(R.color.gainsboro))
                }
            }

        }
        private fun getRecyclerViewCenterY(recyclerView: RecyclerView): Int {
            return (recyclerView.bottom - recyclerView.top) / 2
        }
    }

    /**
     * Same nearest-to-middle highlighting, attached to the year wheel.
     */
    class YearSnapScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val recyclerViewCenterY = getRecyclerViewCenterY(recyclerView)
            var minDistance = recyclerView.height
            var currentActiveChildIndex = 0

            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val center = child.top + (child.bottom - child.top) / 2
                val childCenterY = abs(center - recyclerViewCenterY)

                if (childCenterY < minDistance) {
                    minDistance = childCenterY
                    currentActiveChildIndex = i
                }
            }

            for (i in 0 until recyclerView.childCount) {
                val itemTextView = recyclerView.getChildAt(i).findViewById<TextView>(R.id.tv_item)
                if (i == currentActiveChildIndex) {
                    itemTextView.setTextColor(getColor(R.color.greyish_brown))
                } else {
                    itemTextView.setTextColor(getColor(R.color.gainsboro))
                }
            }

        }
        private fun getRecyclerViewCenterY(recyclerView: RecyclerView): Int {
            return (recyclerView.bottom - recyclerView.top) / 2
        }
    }
}
