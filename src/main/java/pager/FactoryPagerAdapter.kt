package pager

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pager2.ArrayPagerStrategy

/**
 * Factoryで生成されるFragmentを返す、基底クラス
 */
open class FactoryPagerAdapter(
    strategy: ArrayPagerStrategy<*>,
    fm: FragmentManager,
    behavior: Int = FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : StrategyPagerAdapter<ArrayPagerStrategy<*>>(strategy, fm, behavior)
