/*
 * Adapts a talk review to AbstractReview by exposing author as user and content as review, and it
 * keeps the counseling channel the review came from.
 */
package jp.quatenex.linefortune.android.model.remote.talk.review

import jp.quatenex.linefortune.android.model.remote.AbstractReview
import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel

class TalkExpertReview : AbstractReview() {
    val author: String = ""
    val content: String = ""
    val counselingType: CounselingChannel = CounselingChannel.CHAT

    override val user get() = author
    override val review get() = content
    /**
     * Forces the base class's nullable rating to non-null, so a review with no rating throws
     * NullPointerException here.
     */
    override val rating get() = super.rating!!
}
