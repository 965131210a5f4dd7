/*
 * Shows the user's daily fortune subscriptions in a recycler feed and lets them reorder the
 * entries by dragging while delete mode is on. The view model's deleteMode LiveData drives the
 * list. Entering delete mode copies the current fortune items into viewModel.items, turns on
 * dragging in ItemTouchCallback and changes the bottom padding. Confirming the dialog on back
 * writes that copy back into the adapter. ItemTouchCallback swaps adapter entries during a drag
 * and leaves the move notification to ItemMover. On finish the current fortune order is posted as
 * a DailyFortuneSubscriptionUpdateEvent, the same event this screen listens for to refresh itself.
 */
package jp.quatenex.linefortune.android.page.my.daily

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import analytics.Analytics
import analytics.AnalyticsEvent
import app.databinding.MyDailyActivityBinding
import app.event.DailyFortuneSubscriptionUpdateEvent
import app.event.EventCategory
import app.paging.TypedItem
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.ui.dimen.DimenUtil
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import daily.fortune.DailyFortuneViewHolder
import eventbus.observeEventTypeInCategory
import app.animation.InviteState
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayResult
import jp.quatenex.linefortune.android.model.remote.home.ExpertFortuneOfTheDayType
import app.page.FeedItemType
import app.page.RecyclerFeedActivity
import viewstate.ViewSwitchController

class DailyFortuneActivity : RecyclerFeedActivity() {
    override val layoutId: Int = R.layout.activity_my_daily
    private val rootView: FrameLayout by lazy { findViewById(R.id.root) }
    val viewModel: DailyFortuneViewModel by viewModels()
    private var binding: MyDailyActivityBinding? = null
    /**
     * Dragging starts disabled. getMovementFlags works out the flags for each row, so it decides
     * what may move, not the directions passed here.
     */
    private val touchCallback =
        ItemTouchCallback(
            ItemMover(this),
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            -1
        )

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DailyFortuneActivity::class.java))
        }
    }

    private fun bindObservers() {
        // Runs on every deleteMode change and always turns edit mode off first. The order is
        // copied only when the mode turns on.
        viewModel.deleteMode.observe(this, {
            viewModel.editMode.value = false
            touchCallback.setDragEnabled(it!!)
            if (it) {
                // loading is true when the list cannot scroll any further down.
                viewModel.loading.value = !getRecyclerView().canScrollVertically(1)
                // Cleared before refilling so the copy holds only the current order. Header rows
                // and other non-result rows are skipped.
                viewModel.items.clear()
                for (i in 0 until getListAdapter().itemCount) {
                    getListAdapter().getItem(i).value.apply {
                        if (this is ExpertFortuneOfTheDayResult) {
                            viewModel.items.add(this)
                        }
                    }
                }
                // The bottom padding is 29 scaled units in delete mode and 36 otherwise.
                getRecyclerView().setPadding(DimenUtil.scaleInt(16), 0, DimenUtil.scaleInt(16), DimenUtil.scaleInt(29))
            } else {
                getRecyclerView().setPadding(DimenUtil.scaleInt(16), 0, DimenUtil.scaleInt(16), DimenUtil.scaleInt(36))
            }
            // The mode Boolean is stored as the RecyclerView tag, then every row is rebound.
            getRecyclerView().tag = it
            getRecyclerView().adapter?.notifyDataSetChanged()
        })

        viewModel.events.observe(this, {
            // Only CommonSubmitTask events are handled. Their task runs under a progress dialog
            // with the event's own success and failure callbacks.
            if (it is InviteState.CommonSubmitTask) {
                val dialog = CoroutineProgressDialog(this)
                dialog.executeTask(it.task, it.onSuccess, it.onFailure)
            }
        })
    }

    private fun setupRecyclerView() {
        getRecyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Recomputed on every scroll, so loading follows whether the bottom has been
                // reached.
                viewModel.loading.value = !recyclerView.canScrollVertically(1)
            }
        })

        ItemTouchHelper(touchCallback).attachToRecyclerView(getRecyclerView())
    }

    override fun initLoadStrategies(controller: MenuController, adapter: ListController, loadViewGroup: ViewSwitchController) {
        viewModel.setupLoadStrategies(controller)
    }

    override fun observeEvents() {
        super.observeEvents()
        observeEventTypeInCategory(
            EventCategory.DAILY_FORTUNE_SUBSCRIPTION_UPDATE,
            DailyFortuneSubscriptionUpdateEvent::class.java
        ) {
            requestRefresh()
        }
    }

    override fun finish() {
        // Nothing is posted unless the view model reports it is initialized. The posted list keeps
        // display order and may be empty.
        if (viewModel.initialized) {
            val items = mutableListOf<ExpertFortuneOfTheDayResult>()
            for (i in 0 until getListAdapter().getSize()) {
                getListAdapter().getItem(i).value.apply {
                    if (this is ExpertFortuneOfTheDayResult) {
                        items.add(this)
                    }
                }
            }
            DailyFortuneSubscriptionUpdateEvent(items).post()
        }
        super.finish()
    }

    override fun onBackPressed() {
        // Expects deleteMode to already hold a value.
        if (viewModel.deleteMode.value!!) {
            // In delete mode, back asks for confirmation first. Cancelling leaves the order and
            // the mode unchanged.
            ReviewDialog.show(
                this,
                onOk = {
                    // Restore the order saved when delete mode was entered
                    for (i in 0 until getListAdapter().getSize()) {
                        when (i) {
                            // Position 0 is always rewritten as the header. Any other position
                            // holding a fortune result takes the copied entry at i - 1, because
                            // the copy has no header. For example, position 3 gets
                            // viewModel.items[2].
                            0 -> getListAdapter().setItem(i, TypedItem(FeedItemType.EXPERT_FORTUNE_OF_DAY_HEADER, {}))
                            else -> {
                                if (getListAdapter().getItem(i).value is ExpertFortuneOfTheDayResult) {
                                    val newItem = viewModel.items.get(i - 1)
                                    getListAdapter().setItem(i, TypedItem(FeedItemType.EXPERT_FORTUNE_OF_DAY_ITEM, newItem))
                                }
                            }
                        }
                    }

                    viewModel.items.clear()
                    for (i in 0 until getListAdapter().getSize()) {
                        getListAdapter().getItem(i).value.apply {
                            if (this is ExpertFortuneOfTheDayResult) {
                                // Clears the selection flag on every result so that none stays
                                // selected after leaving delete mode.
                                this.selected = false
                            }
                        }
                    }
                    viewModel.deleteMode.value = false
                }
            )
        } else {
            // Outside delete mode, back first leaves edit mode and only finishes when edit mode is
            // already off.
            if (viewModel.editMode.value!!) {
                viewModel.editMode.value = false
            } else {
                finish()
            }
        }
    }

    override fun logScreenView() {
        super.logScreenView()
        Analytics.trackEvent(AnalyticsEvent.DAILYFORTUNE_LIST)
    }

    override fun onInitView() {
        val binding = MyDailyActivityBinding.bind(rootView)
        binding.setDailyAdapter(viewModel)
        // The refresh callback finishes the screen, so it also posts the update event through
        // finish.
        binding.setOnRefresh {
            finish()
        }
        binding.lifecycleOwner = this
        bindObservers()
        setupRecyclerView()
        this.binding = binding
    }

    inner class ItemTouchCallback(
        private val adapter: ItemMover,
        dragDirs: Int,
        swipeDirs: Int
    ) : ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
        private var dragEnabled = false

        fun setDragEnabled(enabled: Boolean) {
            dragEnabled = enabled
        }

        /**
         * A drag is allowed only while enabled, on a DailyFortuneViewHolder whose item is not
         * HOROSCOPE. Swiping is never allowed.
         */
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            return if (dragEnabled && viewHolder is DailyFortuneViewHolder && viewHolder.thisItem.type != ExpertFortuneOfTheDayType.HOROSCOPE) {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            } else {
                makeMovementFlags(0, 0)
            }
        }

        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            if (!dragEnabled) {
                return false
            }

            // A drop onto a row that is not a fortune holder, such as the header, is rejected.
            val dailyViewHolder = target as? DailyFortuneViewHolder ?: return false
            if (dailyViewHolder.thisItem.type == ExpertFortuneOfTheDayType.HOROSCOPE) {
                return false
            }

            val sourceItem = lifecycleHelper.adapter.getItem(source.adapterPosition)
            val targetItem = lifecycleHelper.adapter.getItem(target.adapterPosition)

            // The two entries are swapped in the adapter data before the move is announced. For
            // example, dragging from 2 to 3 swaps those entries, then ItemMover reports a move
            // from 2 to 3.
            if (sourceItem.value is ExpertFortuneOfTheDayResult && targetItem.value is ExpertFortuneOfTheDayResult) {
                lifecycleHelper.adapter.setItem(source.adapterPosition, targetItem)
                lifecycleHelper.adapter.setItem(target.adapterPosition, sourceItem)
                adapter.moveItem(source.adapterPosition, target.adapterPosition)
            }

            // Returns true even when the entries were not both results and no swap took place.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }
    }

    class ItemMover(private val activity: DailyFortuneActivity) {
        fun moveItem(fromPosition: Int, toPosition: Int) {
            val item = activity.lifecycleHelper.adapter.getItem(toPosition).value
            // Runs after the swap, so toPosition now holds the dragged item. The cast assumes a
            // fortune result is at that position.
            if ((item as ExpertFortuneOfTheDayResult).type == ExpertFortuneOfTheDayType.HOROSCOPE) {
                return
            }

            activity.lifecycleHelper.adapter.notifyItemMoved(fromPosition, toPosition)
        }
    }
}
