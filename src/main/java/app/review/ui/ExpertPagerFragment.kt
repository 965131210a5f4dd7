/*
 * Hosts a ViewPager2 with one page per review of a detail object, with the neighbouring pages
 * peeking in at the edges. create stores the id and the object on a new instance. onCreateView
 * then picks the review list by the object's concrete type and hands both to ReviewPagerAdapter.
 * The adapter builds and binds a ReviewHandler for each position, and transformPage offsets every
 * page along the pager's orientation.
 */
package app.review.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.ViewPagerBinding
import app.ui.ScreenMetrics
import app.ui.dimen.BindingInflater
import app.ui.dimen.DimenUtil
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.AbstractRemoteObject
import jp.quatenex.linefortune.android.model.remote.AbstractReview
import jp.quatenex.linefortune.android.model.remote.authentic.item.AuthenticItemDetail
import jp.quatenex.linefortune.android.model.remote.authentic.profile.AuthenticExpertDetail
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import kotlin.properties.Delegates

class ExpertPagerFragment : Fragment() {
    /**
     * Set only through create; the notNull delegate throws if the adapter reads it before it is
     * assigned.
     */
    private var id: Long by Delegates.notNull()
    private var remoteObject: AbstractRemoteObject? = null

    companion object {
        fun create(id: Long, data: AbstractRemoteObject): ExpertPagerFragment {
            val fragment = ExpertPagerFragment()
            fragment.remoteObject = data
            fragment.id = id
            return  fragment
        }

        // Shifts neighbouring pages so that they peek in beside the current one.
        private fun transformPage(fragment: ExpertPagerFragment, page: View, position: Float) {
            // A page's parent is the pager's inner RecyclerView, so the grandparent is the
            // ViewPager2 itself.
            val pager = page.parent.parent as ViewPager2
            if (pager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                val screenWidth = fragment.resources.displayMetrics.widthPixels
                val sidePadding = DimenUtil.toPx(16)
                // Screen width cancels out, so the shift is position times -(2 * toPx(16) -
                // toPx(6)); if those return 48 and 18, a page at position 1 moves by -78.
                val translationX = position * -(screenWidth - DimenUtil.toPx(6) - (screenWidth - sidePadding * 2))
                // In right-to-left layout pages advance the other way, so the sign is flipped to
                // keep the peek on the matching side.
                if (pager.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    page.translationX = -translationX
                } else {
                    page.translationX = translationX
                }
            } else {
                val offset = ScreenMetrics.dpToPxInt(8)
                // The shift per unit of position is twice dpToPxInt(10) plus dpToPxInt(8).
                val translationY = position * -(ScreenMetrics.dpToPxInt(10) * 2 + offset)
                page.translationY = translationY
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BindingInflater.inflateForFragment(
            this@ExpertPagerFragment,
            inflater,
            R.layout.fr_eval_viewpager_banner,
            container
        ) as ViewPagerBinding
        // With no object nothing is configured and an empty pager is returned; types not listed
        // below get no adapter.
        remoteObject?.let { remote ->
            when (remote) {
                is AuthenticExpertDetail -> {
                    binding.viewPager.adapter = ReviewPagerAdapter(remote,  remote.reviews)
                }
                is TalkSelriRo -> {
                    binding.viewPager.adapter = ReviewPagerAdapter(remote, remote.reviewList)
                }
                is AuthenticItemDetail -> {
                    binding.viewPager.adapter = ReviewPagerAdapter(remote, remote.reviews)
                }
                else -> {}
            }
            // Turning off clipping lets the shifted neighbours draw outside the pager's padded
            // area, where they stay visible.
            binding.viewPager.clipToPadding = false
            binding.viewPager.clipChildren = false
            binding.viewPager.offscreenPageLimit = 3
            binding.viewPager.setPageTransformer { page, position ->
                transformPage(this, page, position)
            }

            binding.viewPager.offscreenPageLimit = 3
        }
        return binding.root
    }

    inner class ReviewPagerAdapter(
        private val obj: AbstractRemoteObject,
        private val reviews: List<AbstractReview>,
    ): FragmentStateAdapter(this@ExpertPagerFragment) {
        override fun getItemCount(): Int {
            // An empty list yields a pager with no pages.
            return reviews.size
        }

        override fun createFragment(position: Int): Fragment {
            val textReviewHandler = ReviewHandler()
            // Each page gets the fragment's id and object plus the review at its own position.
            textReviewHandler.bind(id, obj, reviews[position])
            return textReviewHandler
        }
    }
}
