/*
 * A review read from JSON; its user and review text for AbstractReview come from nickname and
 * content.
 */
package jp.quatenex.linefortune.android.model.remote.authentic.review

import jp.quatenex.linefortune.android.model.remote.AbstractReview

class AuthenticItemReview : AbstractReview() {
    val nickname: String = ""
    val content: String = ""
    override val user: String
        get() = nickname
    override val review: String
        get() = content
    val itemName: String = ""
}
