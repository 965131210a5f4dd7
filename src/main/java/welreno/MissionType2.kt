/*
 * Enumerates four tabs, each pairing a fragment class with a title and a short title resource, and
 * serves them through the titled fragment factory contract.
 */
package welreno

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import jp.quatenex.linefortune.android.R
import pager.TitledFragmentFactory

enum class MissionType2(
    private val fragmentType: Class<out Fragment>,
    @get:StringRes override val titleResId: Int,
    @get:StringRes
    val shortTitleId: Int
) : TitledFragmentFactory {
    TALK_FORTUNE(
        WelreNoFragment::class.java,
        R.string.common_desc_welreno,
        R.string.common_desc_talkfortuneshort
    ),
    AUTHENTIC_FORTUNE(
        AuthenticFortuneFragment::class.java,
        R.string.common_desc_linefortune,
        R.string.common_desc_linefortune
    ),
    MISSION(
        MissionFragment::class.java,
        R.string.mission_title_mission,
        R.string.mission_title_mission
    ),
    MY(
        MyFragment::class.java,
        R.string.common_desc_mypage,
        R.string.common_desc_mypage
    );

    /**
     * Returns the class stored for each constant; isMyTab below is true only for MY.
     */
    override fun getFragmentClass() = fragmentType

    val isMyTab get() = this == MY
}
