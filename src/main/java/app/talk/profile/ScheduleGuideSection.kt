/*
 * Marks the schedules guide on an expert detail page, a section that holds no data, typed
 * SCHEDULES_GUIDE with its matching feed item type.
 */
package app.talk.profile

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType

class ScheduleGuideSection : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.SCHEDULES_GUIDE

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_SCHEDULES_GUIDE
}
