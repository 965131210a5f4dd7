/*
 * Section used for unrecognized type names; it carries no content and maps to the unknown feed
 * item.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import app.page.FeedItemType

class ExpertDetailUnknownSection : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.UNKNOWN

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_UNKNOWN
}
