/*
 * Adapts a list of typed items to RecyclerView rows, binding each holder with its item value, its
 * position and the item count. Holders come from RvViewHolderFactory and receive the controller if
 * one was set. Placeholder holders are matched to the append or prepend load by comparing their
 * view type with the ordinal of appendMode or prependMode; when bound, they ask a MenuController
 * to refresh that load. onFailure resets the append placeholder and onError resets the prepend
 * placeholder.
 */
package app.recyclerview

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.findFragment
import app.bootstrap.ContextProvider
import app.logging.ToolboxLogger
import app.paging.TypedItem
import app.ui.EnumListAdapter
import viewstate.LoadType

open class ListController(list: List<TypedItem>) :
    // An ArrayList (such as the view model's items) is shared; any other list is copied.
    EnumListAdapter<RvViewHolder<*>>((list as? ArrayList<TypedItem>) ?: ArrayList(list)), HintSource {
    var appendMode: Enum<*>? = null
    var prependMode: Enum<*>? = null
    private var controller: MenuController? = null
    private var appendHolder: PlaceholderViewHolder? = null
    private var prependHolder: PlaceholderViewHolder? = null

    override fun onBindViewHolder(holder: RvViewHolder<*>, position: Int) {
        holder.bind(getItem(position).value, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder<*> {
        val viewHolder = RvViewHolderFactory.create(parent, viewType)
        controller?.let { viewHolder.controller = it }

        if (viewHolder is PlaceholderViewHolder) {
            // If both modes share an ordinal, APPEND wins because it is checked first; a null mode
            // maps to -1, which no valid ordinal equals.
            val mode = when (viewType) {
                modeIndex(getNextKey()) -> LoadType.APPEND
                modeIndex(getPreviousKey()) -> LoadType.PREPEND
                else -> if (ContextProvider.isDebug()) throw Exception("illegal type : $viewType") else LoadType.APPEND
            }
            viewHolder.setOnBound(createLoadAction(parent, mode))
            when (mode) {
                // Only the latest holder created for each mode is kept, so resetVisibility reaches
                // that one.
                LoadType.APPEND -> appendHolder = viewHolder
                LoadType.PREPEND -> prependHolder = viewHolder
                else -> Unit
            }
        }
        return viewHolder
    }

    fun setController(controller: MenuController) {
        this.controller = controller
    }

    override fun getPreviousKey(): Enum<*>? = prependMode
    override fun getNextKey(): Enum<*>? = appendMode

    override fun onFailure(e: Exception) {
        ToolboxLogger.instance.debugThrowable(e)
        appendHolder?.resetVisibility()
    }

    override fun onError(e: Exception) {
        ToolboxLogger.instance.debugThrowable(e)
        prependHolder?.resetVisibility()
    }

    /**
     * Uses the PagingBase activity's helper when the view's context is one, otherwise the nearest
     * enclosing RvFragment's, which findFragment requires to exist.
     */
    private infix fun findController(view: View): MenuController {
        return view.context.let {
            when (it) {
                is PagingBase -> it.lifecycleHelper
                else -> view.findFragment<RvFragment>().lifecycleHelper
            }
        }
    }

    /**
     * The controller is read when the action runs, not when it is created, so a controller set
     * after holder creation is still used.
     */
    private fun createLoadAction(view: View, mode: LoadType): () -> Unit {
        return {
            (controller ?: findController(view)).refresh(mode)
        }
    }

    /** Position of the last row, -1 when empty. */
    fun lastPosition(): Int = itemCount - 1

    private fun modeIndex(mode: Enum<*>?) = mode?.ordinal ?: -1
}
