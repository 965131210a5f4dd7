/*
 * Lists the two daily fortune tabs. Each pairs the fragment class to show with the string resource
 * for its title, and exposes both through TitledFragmentFactory.
 */
package daily.fortune

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.R
import pager.TitledFragmentFactory

enum class DailyFortuneTab(
    private val fragmentClass : Class<out Fragment>,
    private val titleId : Int
    ) : TitledFragmentFactory {

    POPULAR_LIST(PopularFortuneListFragment::class.java, R.string.dailyfortune_tab_popular),
    LATEST_LIST(LatestFortuneListFragment::class.java, R.string.dailyfortune_tab_new);

    override fun getFragmentClass(): Class<out Fragment> = fragmentClass

    override val titleResId: Int get() = titleId

}
