/*
 * Base activity that gives the ViewPager an adapter from pagerAdapterFactory and then links the
 * TabLayout to it during onInitView.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager
import app.loadstate.StatefulActivity
import com.google.android.material.tabs.TabLayout
import pager2.PagerStrategy

/**
 * 　TabLayoutかつViewPagerを使う場合の基底Activity
 * 　子クラスはTabLayoutとViewPager、Adapterを生成するオブジェクトを提供する
 */
abstract class TabbedPagerActivity : StatefulActivity() {

    protected abstract val tabLayout: TabLayout
    protected abstract val viewPager: ViewPager
    /**
     * ViewPagerのAdapterを生成するオブジェクト
     */
    abstract val pagerAdapterFactory: PagerStrategy<*>

    /**
     * ViewPagerの設定を行う
     */
    protected open fun setupViewPager() {
        viewPager.adapter = pagerAdapterFactory.createAdapter(supportFragmentManager)
    }

    /**
     * TabLayoutの設定を行う
     */
    protected open fun setupTabs() {
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onInitView() {
        // The adapter is set before setupWithViewPager so the tabs are built from the pager's
        // pages and titles.
        setupViewPager()
        setupTabs()
    }
}
