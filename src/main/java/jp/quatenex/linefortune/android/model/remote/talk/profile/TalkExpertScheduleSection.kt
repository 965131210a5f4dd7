/*
 * Describes the schedules section of an expert detail page. It reports the
 * EXPERT_DETAIL_PROFILE_SCHEDULES feed item type and holds the list of schedule slots.
 */
package jp.quatenex.linefortune.android.model.remote.talk.profile

import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType
import app.page.FeedItemType

class TalkExpertScheduleSection : AbstractExpertDetailSection() {

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_SCHEDULES

    override val type: SectionType = SectionType.SCHEDULES
    /**
     * Starts as an empty list.
     */
    val schedules: List<TalkExpertSchedule> = emptyList()
}
