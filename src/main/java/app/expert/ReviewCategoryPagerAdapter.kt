/*
 * Builds the pager's pages from the expert profile.
 */
package app.expert

import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo
import pager2.CachedPagerStrategy

class ReviewCategoryPagerAdapter(private val fragmentClass: Class<out TalkExpertReviewCategoryFragment>) :
    CachedPagerStrategy<ReviewCategoryItem>() {

    fun buildCategories(profile: TalkSelriRo) {
        // One page per ReviewTab, in declaration order, each using that tab's fragment class.
        pageFactories = ReviewTab.entries.map {
            ReviewCategoryItem(it, profile).apply { this.fragmentClass = it.getFragmentClass() }
        }
    }
}
