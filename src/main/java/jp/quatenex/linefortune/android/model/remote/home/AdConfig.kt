/*
 * Three ad display switches, each defaulting to true when not passed.
 */
package jp.quatenex.linefortune.android.model.remote.home

data class AdConfig(
    val showInlineResultAd: Boolean = true,
    val showInlineHoroscopeAd: Boolean = true,
    val showAnchorAd: Boolean = true
)
