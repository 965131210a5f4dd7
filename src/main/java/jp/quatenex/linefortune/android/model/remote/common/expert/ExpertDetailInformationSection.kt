/*
 * Information section of an expert profile: a list of entries, each with a title, text and an
 * optional link url.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import app.page.FeedItemType
import java.io.Serializable

class ExpertDetailInformationSection : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.INFORMATION

    val contents: List<InformationEntry> = emptyList()

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_INFORMATION

    class InformationEntry : Serializable {
        var url: String? = null
        var title: String = ""
        var text: String = ""

        /**
         * True whenever url is non-null, so an empty url string still counts as a link.
         */
        val hasLink: Boolean
            get() = url != null
    }
}
