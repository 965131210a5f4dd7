/*
 * Holds one schedule title item for an expert detail page, a title string typed
 * SCHEDULES_TITLE_ITEMS with its matching feed item type.
 */
package app.talk.profile

import app.page.FeedItemType
import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType

class SelectionModel(val title: String) : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.SCHEDULES_TITLE_ITEMS

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_SCHEDULES_TITLE_ITEMS
}
