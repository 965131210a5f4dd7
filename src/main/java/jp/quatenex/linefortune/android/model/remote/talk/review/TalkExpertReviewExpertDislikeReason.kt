/*
 * Reasons a user can pick for disliking an expert, each tied to a radio-button label. They are
 * sent in the expertDislikeReasons set of the review request, and Gson writes each constant by its
 * name.
 */
package jp.quatenex.linefortune.android.model.remote.talk.review

import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

enum class TalkExpertReviewExpertDislikeReason(@StringRes val messageResId: Int) {
    EXPERT_DISLIKE_REASON_01(R.string.review_radiobutton_fortunetellerreasonone),
    EXPERT_DISLIKE_REASON_02(R.string.review_radiobutton_fortunetellerreasontwo),
    EXPERT_DISLIKE_REASON_03(R.string.review_radiobutton_fortunetellerreasonthree),
    EXPERT_DISLIKE_REASON_04(R.string.review_radiobutton_fortunetellerreasonfour)
}
