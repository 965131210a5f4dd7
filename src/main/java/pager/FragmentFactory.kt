/*
 * Supplies one ViewPager page, as a Fragment class and a title; by default, createFragment builds
 * that class reflectively through its no-argument constructor.
 */
package pager

import androidx.fragment.app.Fragment

/**
 * 役割: ViewPagerの1ページ分のFragmentとタイトルを提供する
 */
interface FragmentFactory{
    fun getFragmentClass(): Class<out Fragment>
    fun getTitle(): String
    fun createFragment(): Fragment {
        return getFragmentClass().newInstance()
    }
}
