/*
 * Holds debug flags and a request id, all kept in preferences under literal key strings.
 */
package app.prefs

import prefs.PreferenceDelegates
import java.util.UUID

object DebugSettings {

    var pageMapEnabled: Boolean by PreferenceDelegates.booleanPreference("PageMapEnabled", false)
        private set
    private var showAdDebugMessage: Boolean by PreferenceDelegates.booleanPreference("ShowAdDebugMessage", false)

    // Generated and stored on first access
    val debugRequestId: String
        get() {
            // A new UUID is written back on first use, so later reads return the same id until
            // that preference is cleared.
            var requestId = _debugRequestId
            if (requestId == null) {
                requestId = UUID.randomUUID().toString()
                _debugRequestId = requestId
            }
            return requestId
        }

    private var _debugRequestId: String? by PreferenceDelegates.stringPreference("DebugRequestId")
}
