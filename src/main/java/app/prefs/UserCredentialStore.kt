/*
 * Exposes the token and tracking key as properties delegated to DecryptingConverter under their
 * own key strings.
 */
package app.prefs

import converter2.DecryptingConverter

object UserCredentialStore {

    var token: String? by DecryptingConverter.asLazy("UserTokenEncrypted")
    var trackingKey: String? by DecryptingConverter.asLazy("UserKeyEncrypted")
}
