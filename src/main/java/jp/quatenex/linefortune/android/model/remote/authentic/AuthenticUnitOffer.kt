/*
 * Holds an offer's title and a list of URLs, on top of AbstractOffer.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import jp.quatenex.linefortune.android.model.remote.AbstractOffer

class AuthenticUnitOffer : AbstractOffer() {

    val title: String = ""

    val selriRoURLs: List<String> = emptyList()
}
