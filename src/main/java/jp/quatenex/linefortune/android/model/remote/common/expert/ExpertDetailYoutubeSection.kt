/*
 * YouTube section of an expert profile; it stores the raw url and exposes a video id derived from
 * it.
 */
package jp.quatenex.linefortune.android.model.remote.common.expert

import app.page.FeedItemType

class ExpertDetailYoutubeSection : AbstractExpertDetailSection() {
    override val type: SectionType = SectionType.YOUTUBE

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PROFILE_YOUTUBE

    var url: String = ""

    // The stored value is only written; reads derive the video id from url
    var youtubeUrl: String = ""
        get() = if (!url.startsWith("http")) {
            url
        } else if (!url.contains("embed/")) {
            url.substring(url.indexOf("=") + 1, url.length)
        } else if (url.indexOf("?") > -1) {
            // For example, ".../embed/abc?rel=0" gives "abc"; the 6 skips the length of "embed/".
            url.substring(url.indexOf("embed/") + 6, url.indexOf("?"))
        } else {
            url.substring(url.indexOf("embed/") + 6, url.length)
        }
}
