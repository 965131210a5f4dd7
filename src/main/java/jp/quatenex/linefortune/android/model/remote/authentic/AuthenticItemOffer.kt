/*
 * Offer model that adds a name and selriRoURL, both empty by default.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.AbstractOffer

class AuthenticItemOffer: AbstractOffer() {

	val name: String = ""

	val selriRoURL: String = ""
}
