/*
 * Adapts FragmentStatePagerAdapter to a PagerStrategy by forwarding page count, titles and
 * Fragment creation to the strategy, which is typed generically so subclasses can narrow it. On
 * page destruction the strategy is told first, so its per-position Fragment and the pager's copy
 * are released together.
 */
package pager

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pager2.PagerStrategy

/**
 * ページ数・タイトル・Fragmentの取得をStrategyに委譲するPagerAdapter
 *
 * 仕様:
 * - FragmentStatePagerAdapterを継承する
 */
abstract class StrategyPagerAdapter<Strategy:PagerStrategy<*>>(
    open val strategy: Strategy,
    fm: FragmentManager,
    behavior: Int
) : FragmentStatePagerAdapter(fm, behavior) {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // 破棄されたページのFragmentをStrategy側からも外す
        strategy.resetFragment(position)
        // The base class then removes the Fragment and keeps its saved state for when the page is
        // rebuilt.
        super.destroyItem(container, position, obj)
    }
    override fun getCount(): Int {
        return strategy.getCount()
    }

    override fun getPageTitle(position: Int): CharSequence {
        return strategy.getPageTitle(position)
    }

    override fun getItem(position: Int): Fragment {
        return strategy.getItem(position)
    }
}
