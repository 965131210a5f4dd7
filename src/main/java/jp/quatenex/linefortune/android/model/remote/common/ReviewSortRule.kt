/*
 * Review list sort orders, each holding a raw string resource ID that is not resolved here, unlike
 * the text properties of Gender and ReviewAgeGroup.
 */
package jp.quatenex.linefortune.android.model.remote.common

import androidx.annotation.StringRes

import jp.quatenex.linefortune.android.R

enum class ReviewSortRule(
        @StringRes
        val resStr: Int
) {
    // 추천순
    RECOMMEND(R.string.expertprofilereviewlist_button_sortbycontent),
    // 최신순
    LATEST(R.string.expertprofilereviewlist_button_sortbynewest),
    // 오래된순
    OLDEST(R.string.expertprofilereviewlist_button_sortbyoldest)
}
