/*
 * Five theme states, each pairing a color resource with a light status bar flag; the two pale
 * colors set the flag and the three darker ones do not.
 */
package app.ui.dimen

import androidx.annotation.ColorRes
import jp.quatenex.linefortune.android.R

enum class AuthenticItemState(
    @ColorRes val colorResId: Int,
    val isLightStatusBar: Boolean,
) {
    WHITE_THEME(R.color.colorPrimary, true),
    PALE_LAVENDER_THEME(R.color.pale_lavender, true),
    BLUEBERRY_THEME(R.color.blueberry, false),
    CORNFLOWER_THEME(R.color.cornflower, false),
    PERIWINKLE_THEME(R.color.periwinkle, false)
}
