/*
 * Shows a titled text section and turns web URLs in the description into links. Taps on those
 * links go through SchemeRouter. The movement method is installed once in init, while onBind sets
 * the text and runs Linkify again on every bind.
 */
package app.cards

import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.TextView
import app.bo.SchemeRouter
import app.recyclerview.RvViewHolder
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.common.expert.ExpertDetailTextSection
import ui.links.ClickableLinkMovement

class ExpertDetailTextViewHolder(parent: ViewGroup) : RvViewHolder<ExpertDetailTextSection>(
    parent,
    R.layout.vh_profile_section_item
) {

    private val titleView: TextView by lazy { itemView.findViewById(R.id.tv_title) }
    private val descView: TextView by lazy { itemView.findViewById(R.id.tv_desc) }

    init {
        descView.movementMethod = ClickableLinkMovement.newInstance().apply {
            // url is force-unwrapped, so a null url from the listener throws. openLink always
            // returns true, which reports the click as handled.
            setOnLinkClickListener { view, url -> openLink(view, url!!) }
        }
    }

    private fun openLink(view: TextView, url: String): Boolean {
        SchemeRouter.openAnyUriString(context, url)
        return true
    }

    override fun onBind() {
        titleView.text = item.title
        descView.text = item.text
        // Linkify scans the text that is already set, so it must run after the assignment. A new
        // text carries none of the earlier spans, which is why this repeats on each bind.
        Linkify.addLinks(descView, Linkify.WEB_URLS)
    }
}
