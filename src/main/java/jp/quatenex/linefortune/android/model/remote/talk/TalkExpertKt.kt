/*
 * Extension helpers on TalkExpert that derive display values: review visibility checks, a joined
 * speciality string and a formatted review count.
 */
@file:JvmName("TalkExpertKt")
package jp.quatenex.linefortune.android.model.remote.talk

import app.ui.dimen.NumberFormatter
import jp.quatenex.linefortune.android.model.remote.common.ReviewAgeGroup

fun TalkExpert.isVisibleReviewGender(): Boolean {
    return review?.gender != null
}

fun TalkExpert.isVisibleReviewAgeGroup(): Boolean {
    // No review, no age group and UNDER10 all return false.
    return when (review?.ageGroup) {
        null, ReviewAgeGroup.UNDER10 -> false
        else -> true
    }
}

fun TalkExpert.divination() = divinationSpecialityList.joinToString()

fun TalkExpert.reviewCount(unit: String? = null) =
    NumberFormatter.formatCount(reviewCount, unit)
