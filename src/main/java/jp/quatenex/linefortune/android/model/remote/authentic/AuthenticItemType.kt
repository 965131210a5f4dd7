/*
 * The two item kinds; HTML purchases receive an extra inline icon.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

enum class AuthenticItemType {
    NATIVE, HTML
}
