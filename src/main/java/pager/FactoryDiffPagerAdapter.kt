package pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import pager2.CachedPagerStrategy

/**
 * Factoryで生成されるFragmentを返す、基底クラス
 */
open class FactoryDiffPagerAdapter(
    strategy: CachedPagerStrategy<*>,
    fm: FragmentManager,
    behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : StrategyPagerAdapter<CachedPagerStrategy<*>>(strategy, fm, behavior) {

    /**
     * FragmentFactoryの差し替え時にページを更新する
     */
    open fun onFactoriesChanged(
        old: List<FragmentFactory>,
        new: List<FragmentFactory>
    ){
        // Every page is rebuilt whenever the factories change, whether or not the old and new
        // lists differ.
        notifyDataSetChanged()
    }

    /**
     * No page is kept across a change of factories, so notifyDataSetChanged rebuilds each page
     * from the new list.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE
}
