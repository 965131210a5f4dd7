/*
 * An AuthenticFortuneItem whose selriRoURL getter always returns null.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

class SimplifiedAuthenticItem : AuthenticFortuneItem() {

    override val selriRoURL: String? get() = null
}
