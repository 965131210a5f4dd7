/*
 * Plain text section of an expert profile with a title and body text that are empty unless the
 * JSON sets them.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import app.page.FeedItemType

class ExpertDetailTextSection : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.TEXT

    var title: String = ""
    var text: String = ""

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_TEXT
}
