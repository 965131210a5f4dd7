/*
 * Holds optional price-type and applicant-count filters, both starting as null.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import java.util.EnumSet

open class AuthenticItemsFilter {

    var priceTypes: EnumSet<AuthenticItemPriceTypes>? = null
    var applicantsNumbers: EnumSet<AuthenticFortuneItemApplicantsNumbers>? = null

    constructor()

    /**
     * Copies the EnumSet references rather than their contents, so the copy shares sets with its
     * source; a null source leaves both fields null.
     */
    constructor(source: AuthenticItemsFilter?) {
        priceTypes = source?.priceTypes
        applicantsNumbers = source?.applicantsNumbers
    }
}
