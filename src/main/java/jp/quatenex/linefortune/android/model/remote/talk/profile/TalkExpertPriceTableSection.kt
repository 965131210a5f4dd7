/*
 * Describes the price-table section of an expert detail page. It reports the
 * EXPERT_DETAIL_PRICE_TABLE feed item type and the PRICE_TABLE section type, and carries the
 * facing-fortune flag and expert id given to its constructor.
 */
package jp.quatenex.linefortune.android.model.remote.talk.profile

import jp.quatenex.linefortune.android.model.remote.common.expert.AbstractExpertDetailSection
import jp.quatenex.linefortune.android.model.remote.common.expert.SectionType
import jp.quatenex.linefortune.android.model.remote.talk.CounselingItemDetail
import jp.quatenex.linefortune.android.model.remote.talk.TalkExpertGrade
import app.page.FeedItemType

class TalkExpertPriceTableSection(
    var isFacingFortune: Boolean,
    var expertId: Long
) : AbstractExpertDetailSection() {

    override val itemType: FeedItemType
        get() = FeedItemType.EXPERT_DETAIL_PRICE_TABLE

    override val type: SectionType = SectionType.PRICE_TABLE
    /**
     * Starts as null, so readers of the grade must handle its absence.
     */
    val counselingGrade: TalkExpertGrade? = null
    val counselingDetail: CounselingItemDetail = CounselingItemDetail()
}
