/*
 * Base fragment for a refreshable, categorized expert list whose filter lives in a view model
 * shared across the activity. Arguments are stored through putArguments and read lazily on first
 * use. onViewCreated binds the list layout, the scroll progress and the optional load action, then
 * starts collecting the filter. Each emitted filter triggers refresh, and the loaders set up in
 * bindStrategy read the current filter at call time, so a refresh picks up the new value.
 * Subclasses supply the item type and how experts are loaded.
 */
package talk.experts

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressListBinding2
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.ui.dimen.BindingInflater
import app.ext.launchInLifecycleScope as launchInFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.talk.TalkPelteVik
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import jp.quatenex.linefortune.android.model.remote.talk.TalkTopCategory
import peltevik.PelteVikState
import kotlinx.coroutines.flow.collect
import viewstate.ViewSwitchController

abstract class TalkCategorizedExpertsFragment : RefreshListFragment() {

    companion object {
        private const val KEY_CATEGORY = "KEY_CATEGORY"
        private const val KEY_AVAILABLE_FOR_RESERVATION = "KEY_AVAILABLE_FOR_RESERVATION"
        private const val KEY_GRADE = "KEY_GRADE"

        /**
         * Replaces any existing arguments bundle. It must run before category is first read,
         * because that property force-unwraps the stored value.
         */
        fun TalkCategorizedExpertsFragment.putArguments(
            category: TalkTopCategory,
            isAvailableForReservation: Boolean,
            grade: TalkExpertGrade?,
        ) {
            this.arguments = Bundle().also {
                it.putSerializable(KEY_CATEGORY, category)
                it.putBoolean(KEY_AVAILABLE_FOR_RESERVATION, isAvailableForReservation)
                it.putSerializable(KEY_GRADE, grade)
            }
        }
    }

    override val layoutId = R.layout.fr_talk_categorized_experts

    private val contentView: FrameLayout get() = requireView().findViewById(R.id.fr_content)

    /**
     * Throws if the arguments lack a TalkTopCategory under this key. The first value read is
     * cached for the fragment's lifetime.
     */
    private val category by lazy {
        (arguments?.getSerializable(KEY_CATEGORY) as? TalkTopCategory)!!
    }

    val isAvailableForReservation: Boolean by lazy {
        arguments?.getBoolean(KEY_AVAILABLE_FOR_RESERVATION, false) ?: false
    }

    val grade: TalkExpertGrade? by lazy {
        arguments?.getSerializable(KEY_GRADE) as? TalkExpertGrade
    }

    /**
     * Uses the activity as the owner, so all fragments in the same activity share one filter
     * state.
     */
    val viewModel by viewModels<PelteVikState>({ requireActivity() })

    /**
     * Stays 0 until the first scroll callback.
     */
    private val scrollProgress = MutableLiveData(0f)

    // Publishes how far the list has been scrolled as a fraction of the scrollable range
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val vertOffset = recyclerView.computeVerticalScrollOffset().toFloat()
            val vertExtent = recyclerView.computeVerticalScrollExtent().toFloat()
            val vertRange = recyclerView.computeVerticalScrollRange().toFloat()
            // Ratio of offset to the scrollable distance, e.g. offset 300 with range 1300 and
            // extent 1000 gives 300 / 300 = 1.0. When the content fits the view, range minus
            // extent is zero and the result is 0.
            val scrollable = vertRange - vertExtent
            scrollProgress.value = if (scrollable > 0) vertOffset / scrollable else 0f
        }
    }

    /**
     * Implementers must provide item type for experts list
     */
    abstract val itemType: FeedItemType

    /**
     * Implementers must provide data loading behavior when list is refreshed
     */
    abstract suspend fun loadExperts(
        category: TalkTopCategory?,
        page: Int? = null,
        filter: TalkPelteVik? = this.filter,
    ): PagedRvModel<*>

    /**
     * A getter rather than a cached value, so each load reads the filter current at that moment.
     */
    val filter: TalkPelteVik? get() = viewModel.getFilter().value

    /**
     * Null by default, giving no load action unless a subclass overrides it.
     */
    open val loadAction: (() -> Unit)? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If binding yields null, none of these calls run, including the filter observer below.
        BindingInflater.bind<ProgressListBinding2>(this, contentView)?.apply {
            setAdapterHolder(scrollListener)
            setProgress(scrollProgress)
            setListener(loadAction)
            initObservers()
        }
    }

    private fun initObservers() {
        launchInFragment {
            // Suspends for the life of the launched coroutine, calling refresh once for every
            // filter value the flow emits.
            viewModel.getFilter().collect {
                refresh()
            }
        }
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController,
    ) {
        // The first-page loader leaves page at its null default, while the setMore loader gets the
        // page number from the strategy.
        val setup = SimpleSt.StSetup<Int>(itemType) {
            loadExperts(category = category, filter = filter)
        }
        setup.setMore { page ->
            loadExperts(category = category, page = page, filter = filter)
        }
        // Binding happens only after both loaders are registered, so the controller receives a
        // complete setup.
        setup.bindTo(controller)
    }
}
