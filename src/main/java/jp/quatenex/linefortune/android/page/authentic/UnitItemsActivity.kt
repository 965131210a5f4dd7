/*
 * An abstract list screen that fetches pages of items through the subclass's getItems and
 * createLoadStrategy and tracks how far the list is scrolled. It also shares that scroll position
 * as a 0 to 1 fraction through LiveData held by the layout binding. initLoadStrategies sets up
 * paging: the first load calls getItems with no page and sends the result's title to the binding
 * on the main thread. onInitView binds the layout and stores the binding, so titles sent before it
 * runs are dropped. requestRefresh shows the progress bar before the base refresh starts.
 */
package jp.quatenex.linefortune.android.page.authentic

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.page.FeedItemType
import app.page.RecyclerFeedActivity
import app.util2.runOnMain
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import app.databinding.RecyclerListBinding
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.ui.view.setVisible
import viewstate.ViewSwitchController

abstract class UnitItemsActivity : RecyclerFeedActivity() {
    open val backAction: (() -> Unit)? = null
    open val pageTitle: String? = null
    private var binding: RecyclerListBinding? = null
    override val layoutId: Int = R.layout.activity_unit_items
    /**
     * Starts at 0f and is rewritten on each onScrolled callback; the binding observes it after
     * setProgress in onInitView.
     */
    private val progress: MutableLiveData<Float> = MutableLiveData(0f)
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Offset, extent and range share the RecyclerView's own scroll units, so only their
            // ratio matters.
            val scrolledFaster = recyclerView.computeVerticalScrollOffset()
            val scrollTarget = recyclerView.computeVerticalScrollExtent()
            val scrollRange = recyclerView.computeVerticalScrollRange()
            // Fraction of the scrollable distance already covered, 0 at the top and 1 at the
            // bottom; offset 300 with range 1000 and extent 400 gives 300 / 600 = 0.5. When the
            // content fits the view, range minus extent is 0 and the fraction is 0.
            val scrollable = scrollRange - scrollTarget
            val percentage = if (scrollable > 0) scrolledFaster.toFloat() / scrollable else 0f
            // Setting value directly is allowed because onScrolled is delivered on the main
            // thread.
            progress.value = percentage
        }
    }

    override fun initLoadStrategies(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        // The first load calls getItems with no page and pushes the returned title to the binding;
        // each later load hands the Int that setMore receives to getItems as the page.
        SimpleSt.StSetup<Int>(createLoadStrategy()) {
            getItems().apply {
                bindingTitle(title)
            }
        }.apply {
            setMore {
                getItems(it)
            }
        }.bindTo(controller)
    }

    override fun onInitView() {
        super.onInitView()
        // When bind returns null, no setter runs and the field stays null, so bindingTitle becomes
        // a no-op.
        val binding = BindingInflater.bind<RecyclerListBinding>(this, rootView)
        if (binding != null) {
            binding.apply {
                setOnLoadMore(this@UnitItemsActivity::onBackPressed)
                setOnRefresh(backAction)
                setItemDecoration(scrollListener)
                setProgress(this@UnitItemsActivity.progress)
                setKeyword(pageTitle)
                // The subclass hook runs after every setter above, so an override sees a fully set
                // up binding.
                onBindingBound()
            }
        }
        this.binding = binding
    }

    override fun requestRefresh() {
        // The first call performs the lazy lookup, so the layout must contain R.id.progress.
        progressBar.setVisible(true)
        super.requestRefresh()
    }

    open fun onBindingBound() {
        /*default nothing to do*/
    }

    open suspend fun bindingTitle(title: String?) {
        runOnMain {
            // Runs on the main thread because the binding updates views, while the caller is the
            // loading coroutine.
            binding?.setKeyword(title)
        }
    }

    /**
     * A null page asks for the first page, whose result also supplies the title.
     */
    abstract suspend fun getItems(page: Int? = null): PagedRvModel<*>

    abstract fun createLoadStrategy(): FeedItemType

    /**
     * Lazy so that findViewById runs only after the layout has been set.
     */
    private val progressBar: ProgressBar by lazy { findViewById(R.id.progress) }

    private val rootView: View by lazy { findViewById(R.id.root) }
}
