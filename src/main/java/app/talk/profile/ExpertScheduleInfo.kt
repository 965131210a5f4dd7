/*
 * Wraps one expert schedule as an expert detail section of type SCHEDULES_DATA_ITEMS, with its
 * matching feed item type and a mutable reservable flag that starts false.
 */
package app.talk.profile

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertSchedule

class ExpertScheduleInfo(val schedule: TalkExpertSchedule, var reservable: Boolean = false) :
    AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.SCHEDULES_DATA_ITEMS

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_SCHEDULES_DATA_ITEMS
}
