/*
 * Reasons a user can pick for disliking the service itself, each tied to a radio-button label.
 * They are sent under serviceDislikeReasons, and Gson writes each constant by its name.
 */
package jp.quatenex.linefortune.android.model.remote.talk.review

import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

enum class TalkExpertReviewUxDislikeReason(@StringRes val messageResId: Int) {
    SERVICE_DISLIKE_REASON_01(R.string.review_radiobutton_usabilityreasonone),
    SERVICE_DISLIKE_REASON_02(R.string.review_radiobutton_usabilityreasontwo),
    SERVICE_DISLIKE_REASON_03(R.string.review_radiobutton_usabilityreasonthree),
    SERVICE_DISLIKE_REASON_04(R.string.review_radiobutton_usabilityreasonfour)
}
