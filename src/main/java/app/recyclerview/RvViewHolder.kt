/*
 * Base view holder that binds one list item at a time: bind stores the item, position and count,
 * calls onBind, logs any exception through logError, and then drops the item unless keepItem is
 * set. The controller defaults to a LifecycleHelper found from the view's context and can be
 * replaced.
 */
package app.recyclerview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.findHolder
import app.logging.ToolboxLogger
import android.view.LayoutInflater
import viewstate.LifecycleHelper

abstract class RvViewHolder<ITEM>(itemView: View, private val keepItem: Boolean = false) : RecyclerView.ViewHolder(itemView) {

    constructor(parent: ViewGroup, layoutResId: Int, keepItem: Boolean = false) : this(
            LayoutInflater.from(parent.context).inflate(layoutResId, parent, false), keepItem)

    val defaultController: LifecycleHelper? = itemView.context.findHolder()
    var controller: LifecycleHelper? = this.defaultController
    /** The controller, under the name the holders read it by. */
    val lifecycleHelper: LifecycleHelper? get() = controller
    private var boundItem: ITEM? = null
    protected var itemPosition: Int = 0
        private set
    protected var count: Int = 0
        private set

    protected val viewContext: Context get() = itemView.context
    /** The item view's context, under the name the holders read it by. */
    protected val context: Context get() = itemView.context

    /**
     * The cast is unchecked, so a wrong T fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : LifecycleHelper> getTypedController(): T = controller as T

    /**
     * Throws outside onBind unless keepItem is true, because bind clears the stored item once
     * onBind returns.
     */
    protected val item: ITEM get() = this.boundItem!!

    fun bind(item: Any, position: Int, count: Int) {
        @Suppress("UNCHECKED_CAST")
        this.boundItem = item as ITEM?
        this.itemPosition = position
        this.count = count
        try {
            onBind()
        } catch (e: Exception) {
            logError(e)
        } finally {
            if (!keepItem) this.boundItem = null
        }
    }



    protected abstract fun onBind()

    protected open fun logError(e:Exception){
        ToolboxLogger.instance.debugThrowable(e)
    }
}
