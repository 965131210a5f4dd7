/*
 * Pager strategy over a replaceable list of factories, with fragments cached per factory in a
 * concurrent map. Assigning pageFactories passes the old and new lists to the adapter that
 * createAdapter made. Changes made before createAdapter runs are not passed on.
 */
package pager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pager.FactoryDiffPagerAdapter
import pager.FragmentFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates

open class CachedPagerStrategy<F>() : PagerStrategy<F> where F : FragmentFactory {

    private var adapter : FactoryDiffPagerAdapter? = null

    var pageFactories : List<F> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        adapter?.onFactoriesChanged(oldValue, newValue)
    }

    private val fragmentCache = ConcurrentHashMap<F, Fragment>()

    override fun getCount(): Int = pageFactories.size

    override fun getPageTitle(position: Int): String {
        return pageFactories[position].getTitle()
    }

    override fun createAdapter(manager: FragmentManager): FragmentStatePagerAdapter {
        val adapter = FactoryDiffPagerAdapter(this, manager)
        this.adapter = adapter
        return adapter
    }

    override fun resetFragment(position: Int) {
        // Positions outside the current list are ignored, so a reset after the list has shrunk
        // does nothing.
        if (position < pageFactories.size) {
            val factory = pageFactories[position]
            fragmentCache.remove(factory)
        }
    }

    override fun getItem(position: Int): Fragment {
        val factory = pageFactories[position]
        var fragment = fragmentCache[factory]
        if (fragment == null) {
            fragment = factory.createFragment()
            // putIfAbsent keeps whichever fragment reached the map first, so two calls racing for
            // one factory both return the same instance.
            val prev = fragmentCache.putIfAbsent(factory, fragment)
            fragment = prev ?: fragment
        }
        return fragment
    }
}
