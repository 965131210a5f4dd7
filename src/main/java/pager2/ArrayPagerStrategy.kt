/*
 * Fixed pager strategy over an array of factories in which each position holds a lazily created
 * fragment. The fragment is built on the first getItem for that position and reused afterwards.
 * Resetting a position swaps in a fresh lazy, so the next getItem builds a new fragment from the
 * same factory.
 */
package pager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import pager.FactoryPagerAdapter
import pager.FragmentFactory

open class ArrayPagerStrategy<F>(
        private val factories: Array<F>
) : PagerStrategy<F>
    where F : FragmentFactory
{
    private val fragments: Array<Lazy<Fragment>> = factories.map { factory -> PagerStrategy.createLazyFragment(factory) }.toTypedArray()

    override fun getCount(): Int = factories.size

    override fun getPageTitle(position: Int): String {
        return factories[position].getTitle()
    }

    override fun resetFragment(position: Int) {
        fragments[position] = PagerStrategy.createLazyFragment(factories[position])
    }

    override fun createAdapter(manager: FragmentManager): FactoryPagerAdapter {
        return FactoryPagerAdapter(this, manager)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position].value
    }
}
