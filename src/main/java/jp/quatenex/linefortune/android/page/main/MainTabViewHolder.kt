/*
 * Inflates one main-tab view and stores itself as the view's tag so tab utilities can find it from
 * the tab. It updates the icon, name and new badge. bind shows the full title and, once laid out,
 * swaps in the short title if the full one wraps.
 */
package jp.quatenex.linefortune.android.page.main

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.ui.view.setVisible

import jp.quatenex.linefortune.android.R

import welreno.MissionType2

class MainTabViewHolder(
    context: Context,
    val tabType: MissionType2,
    private val selectedIconRes: Int,
    private val unselectedIconRes: Int,
) {
    /**
     * Inflated with a null parent, so the root's layout attributes are not applied here.
     */
    val view: View = LayoutInflater.from(context).inflate(R.layout.vh_main_tab, null)

    init {
        view.tag = this
    }

    private val iconView = view.findViewById<ImageView>(R.id.iv_icon)!!
    private val newBadgeView = view.findViewById<ImageView>(R.id.iv_new)!!
    private val nameView = view.findViewById<TextView>(R.id.tv_name)!!

    fun setNewBadgeVisible(visible: Boolean) {
        newBadgeView.setVisible(visible)
    }

    fun bind(tab: MissionType2) {
        nameView.setText(tab.titleResId)
        // lineCount is only known after layout, hence the posted check; a title taking two or more
        // lines is replaced by the short title.
        nameView.post {
            if(nameView.lineCount > 1) {
                nameView.setText(tab.shortTitleId)
            }
        }
    }

    fun setSelected(selected: Boolean) {
        // Selected shows the selected icon with a bold name; unselected, the other icon in normal
        // weight.
        iconView.setImageResource(if (selected) selectedIconRes else unselectedIconRes)
        nameView.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }
}
