/*
 * Restricts the review list to the VIDEO channel, set at construction.
 */
package app.expert

import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel

class TalkExpertReviewVideoFragment : TalkExpertReviewCategoryFragment() {
    init {
        counselingChannel.set(CounselingChannel.VIDEO)
    }
}
