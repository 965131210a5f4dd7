/*
 * Kinds of custom parameter; SELECT is the only one.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item

enum class AuthenticItemCustomParameterType {
    SELECT
}
