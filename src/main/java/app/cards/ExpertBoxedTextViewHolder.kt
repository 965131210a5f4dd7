/*
 * Binds a boxed text section of an expert profile to its layout and flushes the binding
 * immediately, so a recycled row shows this section before layout.
 */
package app.cards

import android.view.ViewGroup
import app.databinding.ExpertDetailBoxedTextBinding
import app.ui.dimen.BindingInflater
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailBoxedTextSection

class ExpertBoxedTextViewHolder(parent: ViewGroup) : BaseViewHolder<ExpertDetailBoxedTextSection, ExpertDetailBoxedTextBinding>(
    BindingInflater.inflateForParent(parent, R.layout.vh_profile_section_box_text_item)) {

    override fun onBind() {
        binding.setSection(item)
        binding.executePendingBindings()
    }
}
