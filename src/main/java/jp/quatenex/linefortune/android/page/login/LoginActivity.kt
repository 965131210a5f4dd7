/*
 * Concrete login screen that uses AbstractLoginActivity's behavior unchanged.
 */
package jp.quatenex.linefortune.android.page.login

class LoginActivity : AbstractLoginActivity()
