/*
 * Shows an expert's counseling fee section, with its expanded state taken from
 * item.isFacingFortune. The layout gets an action that routes to a URI built from the expert id.
 */
package app.cards

import android.view.ViewGroup
import app.bo.SchemeRouter
import app.databinding.CounselingDetailBinding
import app.toolbox.StringResolver
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.talk.profile.TalkExpertPriceTableSection

class PriceTableViewHolder(parent: ViewGroup) : BaseViewHolder<TalkExpertPriceTableSection, CounselingDetailBinding>(
    parent.inflateForParent(R.layout.vh_profile_section_video_fee)
) {

    /**
     * Copied from the item on every bind and readable from outside, but only this class can set
     * it. It holds 0 until the first bind. The action lambda reads this field, not item.
     */
    var expertId = 0L
        private set

    override fun bindItem() {
        with(binding) {
            this@PriceTableViewHolder.expertId = item.expertId
            setExpanded(item.isFacingFortune)
            setGrade(item.counselingGrade)
            setItem(item.counselingDetail)
            setOnAction {
                // The URI string comes from formatting the talk_detail_gotoffhome resource with
                // expertId.
                SchemeRouter.routeUriString(context, StringResolver.getFormattedString(R.string.talk_detail_gotoffhome, expertId))
            }
            executePendingBindings()
        }
    }
}
