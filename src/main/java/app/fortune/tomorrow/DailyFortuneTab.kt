/*
 * Lists the two fortune tabs in display order, each pairing the fragment class to instantiate with
 * the string resource used as its title.
 */
package app.fortune.tomorrow

import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.R
import pager.TitledFragmentFactory

enum class DailyFortuneTab(
    private val fragmentClass: Class<out Fragment>,
    override val titleResId: Int
) : TitledFragmentFactory {
    TODAY_FORTUNE(TodayFortuneFragment::class.java, R.string.todaysfortune_tab_todaysfortune),
    TOMORROW_FORTUNE(TomorrowFortuneFragment::class.java, R.string.todaysfortune_tab_tomorrowsfortune);

    override fun getFragmentClass() = fragmentClass
}
