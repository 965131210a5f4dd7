/*
 * Base screen that shows a terms page in the inherited web view and gates an agree button on it.
 * Subclasses supply termsText and the click handler, while the load strategy is handed an offline
 * check and a step that enables the button.
 */
package app.ui.widget

import android.view.View
import android.widget.TextView
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.focus.Connectivity
import toast.ToastBuilder
import util.ViewUtils
import viewstate.ViewSwitchController
import java.io.IOException
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.R.id as IdRes
import jp.quatenex.linefortune.android.page.web.WebViewActivity

abstract class AbstractTermsActivity : WebViewActivity() {
  final override val layoutId: Int = R.layout.activity_accept_terms
  private val termsLinkRes: Int = R.string.common_link_termsofuse
  /**
   * The connection check and the button-enabling step are passed to loadStrategy, which decides
   * when each of them runs.
   */
  override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
    controller.loadStrategy(::checkConnection) { enableAgreeButton() }
  }

  override fun reload() {
    super.reload()
    getWebView().reload()
  }

  /**
   * Subclasses may override this to toast a different string; by default it returns termsLinkRes.
   */
  protected open val resourceIdTermsLink: Int
    get() = termsLinkRes

  override fun onInitView() {
    super.onInitView()
    ToastBuilder(this@AbstractTermsActivity).setTextRes(resourceIdTermsLink).show()
    loadUrl(termsText)
    ViewUtils.onClick(agreeButton) {
      onAgreeButtonClicked(it)
    }
  }

  protected abstract val termsText: String

  protected abstract fun onAgreeButtonClicked(v: View)

  /**
   * An offline device is reported by throwing an IOException rather than by a return value.
   */
  private fun checkConnection() {
    if (Connectivity.isOffline()) {
      throw IOException()
    }
  }

  private fun enableAgreeButton() {
    agreeButton.isEnabled = true
  }

  /**
   * Looked up on first use, so it must not be touched before the layout has been set.
   */
  private val agreeButton: TextView by lazy { findViewById<TextView>(IdRes.tv_agree) }
}
