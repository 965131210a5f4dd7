/*
 * Each applicant count carries the string resource id for its card description.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.R

/**
 * 占い占い師の占い項目の応募可能数
 */
enum class AuthenticFortuneItemApplicantsNumbers(
    val textResId: Int,
) {
    SINGLE(R.string.card_desc_forone),
    COUPLE(R.string.card_desc_fortwo),
    ;
}
