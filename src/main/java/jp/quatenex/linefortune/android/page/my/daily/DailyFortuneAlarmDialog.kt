/*
 * Shows a dialog where the user picks a daily fortune notification hour, or no alarm, from a
 * snapping vertical list. onCreateDialog builds the rows, starts the list at the hour stored in
 * AlarmStore, and keeps a local currentSetTime that the layout manager updates when scrolling
 * stops. A scroll listener and SliderLayoutManager both pick the row nearest the list's vertical
 * center and colour it. TimeItemViewHolder stores each row's TimeItem as the view tag, which is
 * how SliderLayoutManager reads back the chosen hour. The Set button passes currentSetTime to
 * BadgeBo.setBadgeCount and closes the dialog.
 */
package jp.quatenex.linefortune.android.page.my.daily

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.bo.BadgeBo
import jp.quatenex.linefortune.android.R
import kotlin.math.abs
import app.prefs.AlarmStore
import app.ui.dimen.DimenUtil
import app.util2.ColorUtil

class DailyFortuneAlarmDialog : DialogFragment() {

    companion object {

        /**
         * currentSetTime is null when the "no alarm" row was chosen, otherwise an hour from 0 to
         * 23.
         */
        private fun onSetClicked(currentSetTime: Int?, dialog: DailyFortuneAlarmDialog, v: View) {
            BadgeBo.setBadgeCount(currentSetTime)
            dialog.dismiss()
        }

        private fun onCancelClicked(dialog: DailyFortuneAlarmDialog, v: View) {
            dialog.dismiss()
        }

        /**
         * Takes no arguments, because the dialog reads the stored hour itself in onCreateDialog.
         */
        fun newInstance(): DailyFortuneAlarmDialog {
            return DailyFortuneAlarmDialog()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Row 0 is the "no alarm" entry with time -1, and rows 1 to 24 hold hours 0 to 23, so an
        // hour's row is hour + 1.
        val hourItemList: ArrayList<TimeItem> = arrayListOf()
        hourItemList.add(TimeItem(getString(R.string.dailyfortune_desc_noalarm), -1))
        for (i in 0 until 24) {
            hourItemList.add(
                TimeItem(getString(R.string.daily_fortune_alarm_dialog_time, i), i)
            )
        }

        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater

        // Called before AlarmStore is read at the next step.
        BadgeBo.ensureBadgeDefault()

        var view: View = inflater.inflate(R.layout.dialog_time_picker, null)
        val lvTimePicker: RecyclerView = view.findViewById(R.id.lv_time_picker)
        val tvBtnSet: TextView = view.findViewById(R.id.tv_btn_set)
        val tvBtnCancel: TextView = view.findViewById(R.id.tv_btn_cancel)

        // Captured and reassigned by the listener and click lambdas below, so the Set button sees
        // the last value chosen by scrolling.
        var currentSetTime: Int? = AlarmStore.todaysFortuneNotificationTimeHour
        val serviceAdapter: TimeItemAdapter = TimeItemAdapter(view.context)

        // The list is set before the adapter is attached, so no change notification is needed.
        serviceAdapter.setItems(hourItemList)
        lvTimePicker.adapter = serviceAdapter

        // The snap helper stops a fling with a row centered, which is where the selection code
        // looks for it.
        val helper = LinearSnapHelper()
        helper.attachToRecyclerView(lvTimePicker)

        lvTimePicker.scrollY = lvTimePicker.scrollY + DimenUtil.scaleInt(10)

        val sliderLayoutManager = SliderLayoutManager(view.context, lvTimePicker)

        sliderLayoutManager.setOnItemSelectedListener(object :
            SliderLayoutManager.OnItemSelectedListener {
            override fun onItemSelected(time: Int) {
                currentSetTime = if (time >= 0) time else null
            }
        })
        lvTimePicker.layoutManager = sliderLayoutManager

        // Highlights the row closest to the vertical center while scrolling
        lvTimePicker.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Child tops are relative to the RecyclerView, so half its height is the center
                // line in the same coordinates.
                val midLine = (recyclerView.bottom - recyclerView.top) / 2
                // Starting at the full height means a row is picked only if its center is nearer
                // than that; with no children, selected stays 0.
                var minDiff = recyclerView.height
                var selected = 0
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val childMid =
                        child.top + (child.bottom - child.top) / 2
                    val diff = abs(childMid - midLine)
                    if (diff < minDiff) {
                        minDiff = diff
                        // Ties keep the earlier child, because the test is strictly less. The
                        // index is among visible children, not an adapter position.
                        selected = i
                    }
                }
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val v = child.findViewById<TextView>(R.id.tv_time_text)
                    v.setTextColor(
                        ColorUtil.getThemeInt(if (i == selected) R.color.greyish_brown else R.color.gainsboro)
                    )
                }
            }
        })

        // Both branches use the row layout above: a stored hour of 7 scrolls to row 8, and no
        // stored hour scrolls to the "no alarm" row.
        if (currentSetTime == null) {
            lvTimePicker.scrollToPosition(0);
        } else {
            lvTimePicker.scrollToPosition(currentSetTime!! + 1)
        }

        // Cancel closes the dialog without calling BadgeBo, so the stored hour is unchanged.
        tvBtnSet.setOnClickListener { v -> onSetClicked(currentSetTime, this, v) }
        tvBtnCancel.setOnClickListener { v -> onCancelClicked(this, v) }

        builder.setView(view)
        val dialog = builder.create()
        // ダイアログのタイトルを非表示にする
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // ダイアログの背景を透明にする
        val window: Window? = dialog.window
        // With a transparent window background, only the inflated layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }


    class TimeItemAdapter constructor(private val context: Context) :
        RecyclerView.Adapter<TimeItemViewHolder>() {

        private var items: ArrayList<TimeItem> = arrayListOf()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: TimeItemViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeItemViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.vh_time_picker_item, parent, false)
            return TimeItemViewHolder(view)
        }

        /**
         * Replaces the list reference without notifying the RecyclerView, so later calls need a
         * separate notify to show up.
         */
        fun setItems(items: ArrayList<TimeItem>) {
            this.items = items
        }
    }

    class TimeItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val timeText = itemView.findViewById<TextView>(R.id.tv_time_text)

        fun bind(item: TimeItem) {
            timeText.text = item.name
            // SliderLayoutManager reads this tag back to get the hour of the centered row.
            itemView.tag = item
        }
    }

    /**
     * Also handles selection, because the layout manager receives scroll state changes. The
     * RecyclerView is passed in to read its size and children.
     */
    class SliderLayoutManager(private val context: Context, private var recyclerView: RecyclerView) :
        LinearLayoutManager(context) {
        private var listener: OnItemSelectedListener? = null

        fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
            this.listener = listener
        }

        /**
         * Runs only when scrolling settles, after the snap helper has centered a row, so the
         * listener fires once per stop and not on every frame.
         */
        override fun onScrollStateChanged(state: Int) {
            super.onScrollStateChanged(state)
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                val midLine = (recyclerView.bottom - recyclerView.top) / 2
                var minDiff = recyclerView.height
                var selected = 0
                var selectedTime = -1
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    // Uses decorated bounds, so item decorations count toward the row's height;
                    // the scroll listener uses raw bounds.
                    val childMid =
                        getDecoratedTop(child) + (getDecoratedBottom(child) - getDecoratedTop(child)) / 2
                    val diff = Math.abs(childMid - midLine)
                    if (diff < minDiff) {
                        minDiff = diff
                        selected = i
                        // If no child is nearer than the full height, selectedTime stays -1, which
                        // the dialog's listener turns into null.
                        selectedTime = (child.tag as TimeItem).time
                    }
                }
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val v = child.findViewById<TextView>(R.id.tv_time_text)
                    v.setTextColor(
                        ColorUtil.getThemeInt(if (i == selected) R.color.greyish_brown else R.color.gainsboro)
                    )
                }
                listener?.onItemSelected(selectedTime)
            }
        }

        /**
         * time is the TimeItem value: -1 for "no alarm", otherwise 0 to 23.
         */
        interface OnItemSelectedListener {
            fun onItemSelected(time: Int)
        }
    }

    /**
     * name is the row label and time the hour value that is saved.
     */
    data class TimeItem(val name: String, val time: Int)
}
