/*
 * Picks the single action the profile screen offers for an expert from its status and flags.
 * Online experts get video, ticket or plain online, in that order of precedence; on-counsel and
 * offline experts get reserve only when reservable; any other status gets none.
 */
package app.talk.profile

import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertStatus
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkSelriRo

enum class ExpertAction {
    NONE,
    ONLINE_TICKET,
    ONLINE,
    RESERVE,
    VIDEO;


    companion object {
        fun resolveAction(expert: TalkSelriRo): ExpertAction {
            return when (expert.status) {
                TalkExpertStatus.ONLINE -> {
                    // Video wins over tickets, so an online expert with both video enabled and
                    // tickets resolves to VIDEO.
                    if (expert.videoIsEnabled) {
                        VIDEO
                    }
                    else if (expert.hasTickets) {
                        ONLINE_TICKET
                    }
                    else {
                        ONLINE
                    }
                }
                TalkExpertStatus.ON_COUNSEL,
                TalkExpertStatus.OFFLINE -> {
                    if (expert.reservable) {
                        RESERVE
                    }
                    else {
                        NONE
                    }
                }
                else -> {
                    NONE
                }
            }
        }
    }
}
