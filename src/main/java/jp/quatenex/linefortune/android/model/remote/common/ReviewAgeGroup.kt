/*
 * Reviewer age brackets, each pairing a string resource with the starting age formatted into it.
 */
package jp.quatenex.linefortune.android.model.remote.common

import androidx.annotation.StringRes

import jp.quatenex.linefortune.android.R

import app.toolbox.StringResolver

enum class ReviewAgeGroup(
        @StringRes
        private val resId: Int,
        private val age: Int
) {
    UNDER10(R.string.card_desc_age, 0), // 10대 미만
    OVER10(R.string.card_desc_age, 10), // 10대
    OVER20(R.string.card_desc_age, 20), // 20대
    OVER30(R.string.card_desc_age, 30), // 30대
    OVER40(R.string.card_desc_age, 40), // 40대
    OVER50(R.string.card_desc_age, 50), // 50대
    OVER60(R.string.card_desc_abovesixty, 60); // 60대 이상

    /**
     * Formatted once at enum initialization: OVER20 fills card_desc_age with 20, while OVER60 uses
     * card_desc_abovesixty with 60.
     */
    val text: String = StringResolver.getFormattedString(resId, age)
}
