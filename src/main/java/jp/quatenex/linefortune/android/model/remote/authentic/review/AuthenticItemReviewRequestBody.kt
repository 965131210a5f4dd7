/*
 * Request body for posting an item review: item id, rating, nickname and text.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.review

import model.AbstractModel

class AuthenticItemReviewRequestBody : AbstractModel() {
    var itemId = 0L
    var rating = 0
    var nickname = ""
    var content = ""
}
