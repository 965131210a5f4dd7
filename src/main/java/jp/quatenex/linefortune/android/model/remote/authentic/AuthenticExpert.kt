/*
 * Expert model whose name comes from the JSON key serviceName and whose description comes from
 * description or serviceDescription. htmlRanking renders the inherited ranking as a colored
 * Spanned.
 */
package jp.quatenex.linefortune.android.model.remote.authentic

import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT
import com.google.gson.annotations.SerializedName
import jp.quatenex.linefortune.android.model.remote.AbstractExpert

open class AuthenticExpert: AbstractExpert() {

	@SerializedName("serviceName")
	override val expertName: String = ""

	@SerializedName(
		"description",
		alternate = ["serviceDescription"]
	)
	val description = ""

	val htmlRanking: Spanned
		get() {
			val ranking = ranking
			// Only rank 1 gets #774af5; any other value, such as 3, is rendered in #cccccc.
			val html = when(ranking) {
				1 -> "<font color='#774af5'>$ranking</font>"
				else -> "<font color='#cccccc'>$ranking</font>"
			}
			return HtmlCompat.fromHtml(html, FROM_HTML_MODE_COMPACT)
		}
}
