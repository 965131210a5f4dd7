/*
 * Lists the four blood types a profile can take, each tied to the string resource used to show it.
 */
package jp.quatenex.linefortune.android.model.remote.my

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

@SuppressLint("SupportAnnotationUsage")
enum class BloodType(@StringRes val resId: Int) {
    O(R.string.profile_selectbox_o),
    A(R.string.profile_selectbox_a),
    B(R.string.profile_selectbox_b),
    AB(R.string.profile_selectbox_ab),
}
