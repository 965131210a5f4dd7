/*
 * A checkable LinearLayout that inflates widget_category_toggle_btn into itself, flips its checked
 * state on click, and restyles its text colour, check icon and background to match. The state
 * lives in checked and allMode, and updateAppearance reads both, so allMode should be set before
 * the next repaint. A click flips the state, repaints, and then notifies the single listener. A
 * call to setChecked from code only repaints.
 */
package jp.quatenex.linefortune.android.widget.viewholder

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import jp.quatenex.linefortune.android.R
import util.ViewUtils

class CategoryToggleButton : LinearLayout {
    /**
     * Resolved on first access and then cached, so these lookups only work once the constructor
     * has inflated the layout.
     */
    private val allLayout by lazy { this.findViewById<LinearLayout>(R.id.ll_all_layout) }
    private val allCheckImage by lazy { this.findViewById<ImageView>(R.id.iv_all_check) }
    private val allText by lazy { this.findViewById<TextView>(R.id.tv_all_text) }
    private val textView by lazy { this.findViewById<TextView>(R.id.tv_text) }
    private val toggleRoot by lazy { this.findViewById<RelativeLayout>(R.id.rl_toggle_root) }

    /**
     * Starts unchecked, but nothing is styled until setChecked or a click, so the first look comes
     * from the inflated layout.
     */
    private var checked = false
    /**
     * When true, updateAppearance recolours allCheckImage and allText instead of textView. The
     * background changes in both modes.
     */
    private var allMode = false
    /**
     * Only one listener is held: setting another replaces it, and setting null stops
     * notifications.
     */
    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    var text : String = ""
        set(value) {
            field = value
            textView.text = value
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // With attachToRoot true, inflate returns the root, which is this LinearLayout, so the
        // cast holds and the lazy lookups search this view's own children.
        ViewUtils.getLayoutInflater(this).inflate(R.layout.widget_category_toggle_btn, this, true) as LinearLayout
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        // Apply android:text from XML when it is set
        array.getText(0)?.takeIf { it.isNotEmpty() }?.let {
            // This goes through the text setter, so textView is updated. A missing or empty value
            // leaves text as "".
            text = it.toString()
        }
        array.recycle()

        setOnClickListener { onToggleClick(it) }
    }

    /**
     * The state flips first, so the listener gets the new value. For example, an unchecked button
     * becomes checked, is painted with white text on the solid background, and then
     * onCheckedChanged(true) fires.
     */
    private fun onToggleClick(view: View) {
        setChecked(!isChecked())
        updateAppearance()
        onCheckedChangeListener?.onCheckedChanged(isChecked())
    }

    private fun updateAppearance() {
        if (allMode) {
            if (isChecked()) {
                allCheckImage.setImageResource(R.drawable.ic_filter_check_on)
                allText.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                allCheckImage.setImageResource(R.drawable.ic_filter_check_off)
                allText.setTextColor(Color.parseColor("#111111"))
            }
        } else {
            if (isChecked()) {
                textView.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                textView.setTextColor(Color.parseColor("#111111"))
            }
        }

        if (isChecked()) {
            toggleRoot.setBackgroundResource(R.drawable.shape_solid_black_corners_3dp)
        } else {
            toggleRoot.setBackgroundResource(R.drawable.shape_stroke_gray_corners_3dp)
        }
    }

    /**
     * Sets only the flag. Unlike enableAll, it neither shows allLayout nor repaints.
     */
    fun setAll(allMode: Boolean) {
        this.allMode = allMode
    }

    /**
     * Does not repaint, so call setChecked afterwards to style the all-variant for the current
     * state.
     */
    fun enableAll() {
        allMode = true
        allLayout.visibility = View.VISIBLE
    }

    fun isChecked(): Boolean = checked

    /**
     * Repaints at once but never calls the listener, so changes made from code are not reported.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        updateAppearance()
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checked: Boolean)
    }
}
