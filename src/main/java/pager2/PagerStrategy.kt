/*
 * Contract a pager adapter uses to count pages, give them titles, build their fragments and
 * discard a fragment by position.
 */
package pager2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import pager.FragmentFactory

interface PagerStrategy<F> where F : FragmentFactory {
    fun getCount() : Int

    fun getPageTitle(position: Int) : String

    fun createAdapter(manager: FragmentManager) : FragmentStatePagerAdapter

    fun resetFragment(position: Int) : Unit

    fun getItem(position: Int) : Fragment

    companion object {
        /**
         * Wraps the factory in lazy, so createFragment runs on the first read of value and not
         * again.
         */
        fun createLazyFragment(factory: FragmentFactory): Lazy<Fragment> {
            return lazy { factory.createFragment() }
        }
    }
}
