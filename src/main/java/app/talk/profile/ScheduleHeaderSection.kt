/*
 * Marks the schedules title on an expert detail page, typed SCHEDULES_TITLE with its matching feed
 * item type, and carries a reservable flag that defaults to false.
 */
package app.talk.profile

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType

class ScheduleHeaderSection(val reservable: Boolean = false) : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.SCHEDULES_TITLE

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_SCHEDULES_TITLE
}
