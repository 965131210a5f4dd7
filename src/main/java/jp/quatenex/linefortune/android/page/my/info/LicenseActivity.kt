/*
 * Shows the bundled license text in a web view. The launch helper builds the intent with a title
 * resource id and the asset URL. The web view setup then reduces the text size and allows zooming.
 */
package jp.quatenex.linefortune.android.page.my.info

import android.content.Context
import android.content.Intent
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.web.SimpleWebViewActivity
import jp.quatenex.linefortune.android.page.web.WebViewActivity.Companion.setDataUrl

class LicenseActivity : SimpleWebViewActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, LicenseActivity::class.java)
            // The extra holds the string resource id, an Int, not the text itself.
            intent.putExtra("title", R.string.aboutservice_button_license)

            // The file URL points at license.txt in the app's assets.
            intent.setDataUrl("file:///android_asset/license.txt")
            context.startActivity(intent)
        }
    }

    override fun setupWebView() {
        // The base setup runs first, and the lines below then override its settings.
        super.setupWebView()

        with(getWebView().settings) {
            // Text is drawn at half its normal size; wide viewport and pinch zoom let the reader
            // enlarge it.
            textZoom = 50
            useWideViewPort = true
            builtInZoomControls = true
            setSupportZoom(true)
        }
    }
}
