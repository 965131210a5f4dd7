/*
 * Binds an expert information section whose layout has eight fixed labels, and sends link taps to
 * the scheme router. Each label whose content entry at the same index has a link is underlined.
 * The size checks keep every index inside the list. A section with three entries touches only the
 * first three labels, and entries after the eighth are never looked at.
 */
package app.cards

import android.graphics.Paint
import android.view.ViewGroup
import app.databinding.ExpertInformationBinding
import app.bo.SchemeRouter
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailInformationSection

class ExpertInformationViewHolder(parent: ViewGroup) : BaseViewHolder<ExpertDetailInformationSection, ExpertInformationBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_profile_section_info_text_item)) {

    /**
     * A null url is ignored; any other string is passed to SchemeRouter as it is.
     */
    private fun onLink(url: String?) {
        url ?: return
        SchemeRouter.routeUriString(viewContext, url)
    }

    override fun onBind() {
        binding.setInformationSection(item)
        binding.setOnClick(this::onLink)

        // Assigning paintFlags replaces every other paint flag on the label with the underline
        // alone. No branch in this method removes the underline once it is set.
        if (item.contents.isNotEmpty() && item.contents[0].hasLink) {
            binding.labelOne.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 1 && item.contents[1].hasLink) {
            binding.labelTwo.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 2 && item.contents[2].hasLink) {
            binding.labelThree.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 3 && item.contents[3].hasLink) {
            binding.labelFour.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 4 && item.contents[4].hasLink) {
            binding.labelFive.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 5 && item.contents[5].hasLink) {
            binding.labelSix.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 6 && item.contents[6].hasLink) {
            binding.labelSeven.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        if (item.contents.size > 7 && item.contents[7].hasLink) {
            binding.labelEight.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
