/*
 * Shows a fortune page, fetched by id, in a web view with a header and a loading state. `start`
 * puts the id into the intent. `setupTitle` builds the header and web view, and `showInitialState`
 * starts an INIT load. The load strategy from `bindViews` does its work in two steps. The first
 * lambda logs analytics, calls the API and rejects a blank URL. The second sets the header title
 * and opens the URL. `openUrl` attaches the access token only when the URL's host is the fortune
 * API host.
 */
package jp.quatenex.linefortune.android.page.original

import analytics.Analytics
import analytics.AnalyticsPage
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.api.OriginalFortuneApi
import app.bo.LoginBO
import app.ext.isBlankText
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.web.WebViewActivity
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.toolbox.StringResolver
import toolbar.Header
import viewstate.LoadType
import viewstate.ViewSwitchController

class OriginalFortuneActivity : WebViewActivity() {

    override val layoutId: Int = R.layout.activity_original_fortune

    private val container: FrameLayout by lazy {
        findViewById(R.id.container)
    }

    private val progressBar: ProgressBar by lazy {
        findViewById(R.id.progress)
    }

    private lateinit var header: Header

    override fun setupTitle() {
        super.setupTitle()
        // The header is `lateinit`, so it must be assigned here before the second load lambda sets
        // its title.
        header = Header(this).build()
        setupWebView()
    }

    override fun createLoadViews(): StateController.LoadViews {
        return StateController.LoadViews(container, getWebView(), progressBar, null)
    }

    override fun showInitialState() {
        lifecycleHelper.load(LoadType.INIT)
    }

    override fun bindViews(
        controller: StateController,
        loadViewGroup: ViewSwitchController
    ) {
        controller.loadStrategy(
            {
                // A missing extra defaults to 0, and that id is still logged and requested.
                val id = intent.getLongExtra("id", 0L)
                Analytics.trackEvent(AnalyticsPage.HOME_SPECIAL_ITEM, id.toString())
                val originalFortune = OriginalFortuneApi.getService().getOriginalFortune(
                    id
                ).result!!
                // A blank URL is rejected by throwing, before any result reaches the second
                // lambda, where the URL is asserted non-null.
                if (originalFortune.url.isBlankText()) {
                    throw IllegalArgumentException("url is empty.")
                }
                return@loadStrategy originalFortune
            },
            { fortune ->
                header.title = fortune.itemName
                openUrl(fortune.url!!)
            }
        )
    }

    // The access token is only sent to the fortune API host
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        // Hosts must match exactly, so any other host, a subdomain included, is loaded without
        // headers.
        if (uri.host == StringResolver.getString(R.string.fortune_api_host)) {
            val localHeaders = mutableMapOf<String, String>()
            // A missing token is sent as an empty Authorization value, not left out.
            localHeaders["Authorization"] = LoginBO.getAccessToken().orEmpty()
            getWebView().loadUrl(url, localHeaders)
        } else {
            getWebView().loadUrl(url)
        }
    }

    companion object {

        /**
         * The id goes under the "id" key that the load lambda in `bindViews` reads.
         */
        fun start(context: Context, id: Long) {
            context.startActivity(
                Intent(context, OriginalFortuneActivity::class.java).apply {
                    putExtra(
                        "id",
                        id
                    )
                }
            )
        }
    }
}
