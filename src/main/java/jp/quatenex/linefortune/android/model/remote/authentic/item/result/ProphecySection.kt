/*
 * One titled text block of a prophecy, with an optional image that stays null when absent.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.item.result

import java.io.Serializable

class ProphecySection : Serializable {

    val title = ""
    val body = ""
    var image: ProphecyImage? = null
        private set
}
