/*
 * One prophecy image, given by its URL string, with a downloadable flag that defaults to false.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

import annotation.ModelProperty
import java.io.Serializable

class ProphecyImage : Serializable {

    val url = ""

    @ModelProperty
    var downloadable = false
        private set
}
