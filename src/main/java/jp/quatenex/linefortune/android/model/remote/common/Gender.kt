/*
 * Gender codes F and M, each mapped to a display string resource.
 */
package jp.quatenex.linefortune.android.model.remote.common

import androidx.annotation.StringRes

import jp.quatenex.linefortune.android.R

import app.toolbox.StringResolver

enum class Gender(
        @StringRes
        val resId: Int
) {
    F(R.string.card_desc_female),
    M(R.string.card_desc_male);

    /**
     * Resolved once, when the enum is initialized.
     */
    val text: String = StringResolver.getString(resId)
}
