/*
 * Holds a fortune item's nullable name and url, which only this class can set.
 */
package jp.quatenex.linefortune.android.model.remote.original

import model.BaseRemoteModel

class OriginalFortune: BaseRemoteModel() {

    val free = true
    var itemName: String? = null
        private set
    var url: String? = null
        private set
}
