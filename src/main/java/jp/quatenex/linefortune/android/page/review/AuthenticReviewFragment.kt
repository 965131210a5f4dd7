/*
 * Shows a refreshable, paged list of reviews for one item, sortable by the user. newInstance
 * stores a Serializable item in the arguments. onViewCreated hands that item to the shared view
 * model and wires the sort header binding. bindStrategy then registers a first-page loader and a
 * next-page loader, and both read the current sort rule. Picking a sort stores the new rule, shows
 * the progress bar and refreshes the list.
 */
package jp.quatenex.linefortune.android.page.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.databinding.ReviewSortBinding
import app.expert.AuthenticExpertViewModel
import app.expert.AuthenticIdentity
import app.page.FeedItemType
import app.page.RefreshListFragment
import app.recyclerview.ListController
import app.recyclerview.MenuController
import app.recyclerview.strategy.SimpleSt
import app.ui.dimen.BindingInflater
import viewstate.ViewSwitchController
import app.ui.view.setVisible
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.PagedRvModel
import jp.quatenex.linefortune.android.model.remote.authentic.review.AuthenticItemReview
import jp.quatenex.linefortune.android.model.remote.common.ReviewSortRule
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

class AuthenticReviewFragment :  RefreshListFragment() {
    lateinit var binding: ReviewSortBinding

    override val layoutId = R.layout.fr_authentic_review

    /**
     * The lookup is lazy and uses requireView, so the first access must come after the view
     * exists; the sort callback is its only user.
     */
    private val progressBar: ProgressBar by lazy {
        requireView().findViewById<ProgressBar>(R.id.fr_progress)
    }
    private val viewModel by viewModels<AuthenticExpertViewModel>()
    private val abstractObject by lazy {
        arguments?.getSerializable("ARG_ABSTRACT_OBJECT")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The item must be present in the arguments, because the !! throws when newInstance was
        // given null.
        viewModel.setCurrent(abstractObject!!)
        BindingInflater.bindToFragment<ReviewSortBinding>(this, view)?.also {
            it.setSortHandler(viewModel)
            it.setOnSortSelected(onSortChanged)
            binding = it
        }
    }

    override fun createControllerConfig(): AuthenticExpertViewModel {
        return viewModel
    }

    override fun provideLoadingView(): () -> View = {
            LayoutInflater.from(requireContext()).inflate(R.layout.vh_authentic_item_review_empty, null) as TextView
        }

    /**
     * Starts at RECOMMEND. The first-page and next-page loaders read it on every call, so a
     * changed rule affects every later page.
     */
    private var sortRule = AtomicReference(ReviewSortRule.RECOMMEND)
    /**
     * Held in a field so the same lambda is passed to the binding in onViewCreated.
     */
    private val onSortChanged = { sort: ReviewSortRule ->
        sortRule.set(sort)
        progressBar.setVisible(true)
        refresh()
    }

    override fun bindStrategy(
        controller: MenuController,
        adapter: ListController,
        loadViewGroup: ViewSwitchController
    ) {
        SimpleSt.StSetup<Int>(
            FeedItemType.AUTHENTIC_ITEM_REVIEW
        ).also { setup ->
            // First page: resolve the full item before loading its reviews
            setup.setInit {
                // The current item is replaced by the result of resolveDetail, so the fetch below
                // and every later page use that result.
                viewModel.setCurrent(viewModel.resolveDetail(
                    viewModel.getCurrent()
                ))
                // The second argument is the first element of the id pair, or null when toIdPair
                // returns null.
                viewModel.fetchReviews(
                    viewModel.getCurrent(),
                    AuthenticIdentity.toIdPair(abstractObject!!)?.first,
                    sortRule.get()
                )
            }

            // Following pages
            setup.setMore { pos: Int ->
                viewModel.fetchReviews(
                    viewModel.getCurrent(),
                    AuthenticIdentity.toIdPair(abstractObject!!)?.first,
                    sortRule.get()!!,
                    pos
                )
            }

        }.bindTo(controller)
    }
    companion object {
        /**
         * The key must match the one read by abstractObject, or onViewCreated fails at the !!.
         */
        fun newInstance(serial: Serializable?): AuthenticReviewFragment {
            val fragment = AuthenticReviewFragment()
            val args = Bundle()
            args.putSerializable("ARG_ABSTRACT_OBJECT", serial)
            fragment.arguments = args
            return fragment
        }
    }
}
