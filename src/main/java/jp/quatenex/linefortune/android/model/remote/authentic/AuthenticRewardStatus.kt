/*
 * The three reward states: invisible, earned or available.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

enum class AuthenticRewardStatus {
    INVISIBLE,
    EARNED,
    AVAILABLE
}
