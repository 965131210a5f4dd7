/*
 * Enumerates how long ago a relationship began, as seven buckets ordered from within one week to
 * more than three years, each carrying the string resource used to display it.
 */
package jp.quatenex.linefortune.android.model.remote.my

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import jp.quatenex.linefortune.android.R

@SuppressLint("SupportAnnotationUsage")
enum class ProfileRelationStartTime(@StringRes val resId: Int) {
    ONE_WEEK(R.string.profile_selectbox_withinoneweek),
    ONE_MONTH(R.string.profile_selectbox_onemonthago),
    THREE_MONTHS(R.string.profile_selectbox_threemonthago),
    SIX_MONTHS(R.string.profile_selectbox_sixmonthago),
    ONE_YEAR(R.string.profile_selectbox_oneyearago),
    THREE_YEARS(R.string.profile_selectbox_threeyearago),
    THREE_YEARS_OVER(R.string.profile_selectbox_morethanthreeyearago);
}
