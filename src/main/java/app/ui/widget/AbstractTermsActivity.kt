package app.ui.widget

import android.view.View
import android.widget.TextView
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.toast.ToastBuilder
import app.toolbox.NetworkChecker
import app.viewext.onClick
import viewstate.ViewSwitchController
import java.io.IOException
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.R.id as IdRes
import jp.quatenex.linefortune.android.page.web.WebViewActivity

/**
 * Terms page whose agree button is enabled only by the load strategy below, after the network
 * check passes. Subclasses supply the terms URL text and the agree action.
 */
abstract class AbstractTermsActivity : WebViewActivity() {
  final override val layoutResId: Int = R.layout.activity_accept_terms
  private val termsLinkRes: Int = R.string.common_link_termsofuse
  override fun initLoadStrategy(controller: StateController, loadViewGroup: ViewSwitchController) {
    // checkConnection throws when offline, so the load fails before enableAgreeButton can run.
    controller.loadStrategy(::checkConnection) { enableAgreeButton() }
  }

  override fun onReferesh() {
    super.onReferesh()
    // Reloads the web view after the base refresh; the connection check is not rerun here.
    webView.reload()
  }

  /**
   * Subclasses may override this to toast a different string resource.
   */
  protected open val resourceIdTermsLink: Int
    get() = termsLinkRes

  override fun initViews() {
    super.initViews()
    ToastBuilder(this@AbstractTermsActivity).message(resourceIdTermsLink).show()
    loadUrl(termsText)
    agreeButton.onClick {
      onAgreeButtonClicked(it)
    }
  }

  protected abstract val termsText: String

  protected abstract fun onAgreeButtonClicked(v: View)

  private fun checkConnection() {
    if (!NetworkChecker.isConnected) {
      throw IOException()
    }
  }

  private fun enableAgreeButton() {
    agreeButton.isEnabled = true
  }

  /**
   * Lazy, so the lookup waits until first use, after the layout is set.
   */
  private val agreeButton: TextView by lazy { findViewById<TextView>(IdRes.tv_agree) }
}
