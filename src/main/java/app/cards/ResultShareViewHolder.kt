/*
 * Renders a share row for an AuthenticItemResult. Both the button label and the shared text depend
 * on the type of the ShareOption given to the constructor. bindItem sets the label and wires
 * onShareSubmit, and on submit the text is built and passed to ShareUtil.shareText.
 */
package app.cards

import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import app.bo.ShareUtil
import app.databinding.AuthenticResultBinding4
import app.animation.FortuneModels.ShareOption
import app.toolbox.StringResolver
import app.ui.dimen.inflateForParent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.AuthenticItemResult
import jp.quatenex.linefortune.android.model.remote.authentic.item.result.ProphecySection

class ResultShareViewHolder(parent: ViewGroup, private val option: ShareOption):
    BaseViewHolder<AuthenticItemResult, AuthenticResultBinding4>(
        parent.inflateForParent(R.layout.vh_zenbevia_result_authentic_share)
    ) {

    /**
     * The layout's click passes the result as a nullable argument, and a null one is ignored.
     */
    private fun onShareSubmit(result: AuthenticItemResult?) {
        result ?: return
        // The when covers both ResultShareType values, so it is an expression, and shareURL is
        // appended to whichever string it yields. SHARE_MENU puts the URL directly after the
        // formatted title, while SHARE_RESULT puts a blank line before it.
        val text = when (option.type()) {
            ResultShareType.SHARE_MENU ->
                StringResolver.getFormattedString(R.string.menuresultshare_tag_menutitle, result.itemName)
            ResultShareType.SHARE_RESULT -> {
                // Takes the body of the first section that is not blank. It is null when there are
                // no sections or all bodies are blank, and makeSnippet turns that null into an
                // empty string.
                val prophecy = result.body.prophecy.sections.map(ProphecySection::body).firstOrNull(String::isNotBlank)
                StringResolver.getFormattedString(R.string.menuresult_desc_share, result.expertName, makeSnippet(prophecy)) + "\n\n"
            }
        } + result.shareURL
        ShareUtil.shareText(context, text)
    }

    override fun bindItem() {
        with(binding) {
            setItemResult(item)
            titleText.setText(StringResolver.getString(option.type().resId))
            setOnClick(::onShareSubmit)
            executePendingBindings()
        }
    }

    companion object {

        /**
         * Converts HTML to plain text, replaces newlines with spaces and trims the ends, then
         * keeps at most 30 characters. A 50-character body gives its first 30, and null gives an
         * empty string.
         */
        fun makeSnippet(prophecy: String?): String {
            if (prophecy == null) return ""
            return HtmlCompat.fromHtml(prophecy, HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
                .replace("\n", " ")
                .trim()
                .take(30)
        }
    }

    /**
     * resId is the label resource that bindItem shows as the title for each share type.
     */
    enum class ResultShareType(
        @StringRes val resId: Int
    ) {
        SHARE_MENU(R.string.menuresult_button_sharemenu),
        SHARE_RESULT(R.string.menuresult_button_share)
    }

}
