/*
 * ApiException subtype carrying a fixed message about unaccepted ad terms.
 */
package ads

import app.error2.ApiException

/**
 * ユーザが広告規約に同意していない。
 */
class AdTermsException : ApiException() {
	override val message: String
		get() = "user does not agree ad terms."
}
