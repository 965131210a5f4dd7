/*
 * Review category fragment that sets its counseling channel to CHAT when constructed.
 */
package app.expert

import jp.quatenex.linefortune.android.model.remote.talk.CounselingChannel

class ChatChannelFilter: TalkExpertReviewCategoryFragment() {
    init {
        this.counselingChannel.set(CounselingChannel.CHAT)
    }
}
