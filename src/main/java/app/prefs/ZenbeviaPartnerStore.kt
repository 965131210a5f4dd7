/*
 * Stores the last Zenbevia partner id, which reads as -1 when none is stored.
 */
package app.prefs

import prefs.PreferenceDelegates

object ZenbeviaPartnerStore {

    var lastZenbeviaPartnerId: Long by PreferenceDelegates.longPreference(PreferenceKey.LAST_ZENBEVIA_PARTNER_ID.getKey(), -1L)
}
