/*
 * Builds each follow page from FollowTab and attaches its arguments, including a recommend flag.
 */
package jp.quatenex.linefortune.android.page.my.follow

import pager2.EnumPagerStrategy

class FollowPagerAdapter(cls: Class<FollowTab>) : EnumPagerStrategy<FollowTab>(cls) {

    private var recommend: Boolean? = false

    fun setRecommend(value: Boolean?) {
        recommend = value
    }

    /**
     * Arguments are rebuilt from the current flag whenever a page is created.
     */
    override fun getItem(position: Int) = super.getItem(position).apply {
        arguments = FollowTab.createArguments(position, recommend)
    }
}
