/*
 * Keeps a fixed array of optional views, one slot per index, inside a container, and shows one
 * slot at a time by hiding the others. The factory sizes the array to the number of
 * ViewSwitchState entries, so enum ordinals can serve as slot indices. Views enter through
 * addViewAt, which attaches them to the container and records them. selectView and showOrCreate
 * then show the chosen slot and hide the rest, and showOrCreate also builds a missing view on
 * demand.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.toolbox.ErrorLogger
import util.ViewUtils
import viewstate.ViewSwitchState

class ViewSlots(count: Int, private val container: ViewGroup?) {
    companion object Factory {
        fun create(vg: ViewGroup): ViewSlots {
            return ViewSlots(ViewSwitchState.entries.size, vg)
        }
    }

    /**
     * Every index must lie in 0 until count; getView and setView throw otherwise.
     */
    private val views: Array<View?> = arrayOfNulls(count)

    fun addViewAt(index: Int, view: View?, head: Boolean = false) {
        container?.run {
            view?.let {
                // Passing -1 appends the view at the end, while head places it first.
                addView(it, if (head) 0 else -1)
            }
            Unit
        } ?: ErrorLogger.log("vg is null")
        setView(index, view)
    }

    fun addAndShow(index: Int, view: View?, head: Boolean) {
        addViewAt(index, view, head)
        selectView(index)
    }

    fun addViewFor(typeEnum: Enum<*>, view: View?, head: Boolean = false) {
        addAndShow(typeEnum.ordinal, view, head)
    }

    fun getView(index: Int): View? {
        return views[index]
    }

    fun setView(index: Int, view: View?) {
        views[index] = view
    }

    fun setAndSelect(index: Int, view: View?) {
        setView(index, view)
        selectView(index)
    }

    fun selectView(index: Int) {
        views.forEachIndexed { i, view ->
            view?.also {
                // Empty slots are skipped, so selecting an empty index hides every stored view.
                ViewUtils.setVisibleIf(it, i == index)
            }
        }
    }

    fun showOrCreate(index: Int, factory: () -> View) {
        views.forEachIndexed { i, view ->
            if (i == index) {
                (view ?: factory().also {
                    addViewAt(index, it)
                }).run {
                    ViewUtils.show(this)
                }
            } else {
                view?.run {
                    ViewUtils.hide(this)
                }
            }
        }
    }

    fun showOrCreateFor(typeEnum: Enum<*>, factory: () -> View) {
        showOrCreate(typeEnum.ordinal, factory)
    }
}
