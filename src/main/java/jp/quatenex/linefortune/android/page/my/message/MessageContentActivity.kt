/*
 * Shows a single service message, chosen by an id carried in the launching intent. bindViews
 * registers a load strategy that fetches the message detail and hands it to showMessage, which
 * fills in the title and the formatted date and renders the body in the inherited web view. After
 * the message is displayed, a badge refresh is posted 500 ms later. onInitView configures the web
 * view and routes the back button through onBackPressed.
 */
package jp.quatenex.linefortune.android.page.my.message

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.bo.BadgeBo
import app.dao.MyDao
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.ui.dimen.ControllerFactories
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.model.remote.my.messagebox.ServiceMessage
import jp.quatenex.linefortune.android.page.web.WebViewActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import viewstate.ViewSwitchController

class MessageContentActivity : WebViewActivity() {
    companion object {
        /**
         * The id is stored under the same "SELECTED_ITEM_ID" key that selectedItemId reads, so the
         * two must stay in step.
         */
        fun launch(context: Context, selectedItemId: Long) {
            val intent = Intent(context, MessageContentActivity::class.java).apply {
                putExtra("SELECTED_ITEM_ID", selectedItemId)
            }

            context.startActivity(intent)
        }
    }

    override val layoutId = R.layout.activity_message_content

    /**
     * This is read from the intent on every access; if the extra is absent, it yields 0.
     */
    private val selectedItemId: Long
        get() = intent.getLongExtra("SELECTED_ITEM_ID", 0L)

    private val backButton by lazy { findViewById<ImageView>(R.id.iv_back_btn) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress) }
    private val dateText by lazy { findViewById<TextView>(R.id.tv_date) }
    private val titleText by lazy { findViewById<TextView>(R.id.tv_title) }

    private fun showMessage(message: ServiceMessage) {
        progressBar.visibility = View.GONE

        titleText.text = message.title

        // Date(Long) treats createdDate as milliseconds since the epoch, and Locale.JAPAN fixes
        // any month or day names that the resource pattern produces.
        val date = Date(message.createdDate)
        val dateFormat = SimpleDateFormat(getString(R.string.history_date_format), Locale.JAPAN)
        dateText.text = dateFormat.format(date)

        // The body is wrapped in a full HTML page, and the relative stylesheet href resolves
        // against the base URL below, so message_content.css must be in the app's assets.
        val htmlStr =
                "<HTML><HEAD><LINK href=\"message_content.css\" type=\"text/css\" rel=\"stylesheet\"/></HEAD><BODY>" + message.content + "</BODY></HTML>"
        getWebView().loadDataWithBaseURL("file:///android_asset/", htmlStr, "text/html", "utf-8", null)
    }

    override fun createLoadViews() = ControllerFactories.createLoadingViews(this)

    override fun bindViews(controller: StateController, loadViewGroup: ViewSwitchController) {
        // The request is a fresh ServiceMessage with only its id set; the success callback
        // receives the loaded message.
        controller.loadStrategy(
            { MyDao.getMessageDetail(ServiceMessage().apply { id = selectedItemId }) },
            { message ->
                showMessage(message)
                // Handler() posts on the calling thread's looper, so the badge refresh runs half a
                // second after the message has been shown.
                Handler().postDelayed({ BadgeBo.refresh() }, 500)
            }
        )
    }

    /**
     * Back closes the screen directly; the on-screen back button also calls this, so both paths
     * behave the same way.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onInitView() {
        super.onInitView()

        // setupWebView runs first, and the lines after it further adjust the same web view.
        setupWebView()
        getWebView().setBackgroundColor(Color.TRANSPARENT)
        getWebView().setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Fixing textZoom at 100 keeps the message text at its CSS size.
        getWebView().settings.textZoom = 100
        backButton.setOnClickListener { onBackPressed() }
    }
}
