/*
 * Standalone terms screen that, on agreement, records it through TosPolicy and passes control to
 * CheckinForwarder, instead of returning a result as AcceptTermsDialog does.
 */
package jp.quatenex.linefortune.android.page.login

import android.view.View
import app.bo.TosPolicy
import app.checkin.CheckinForwarder
import app.toolbox.StringResolver
import app.ui.widget.AbstractTermsActivity
import jp.quatenex.linefortune.android.R

class AcceptTermsActivity : AbstractTermsActivity() {

    private val termsUrl = StringResolver.getString(R.string.terms_of_service_url)

    override val termsText get() = termsUrl

    override fun onAgreeButtonClicked(v: View) {
        TosPolicy.setTosAgreed(true)
        CheckinForwarder.forwardCheckin(this)
    }
}
