/*
 * Shows an in-app message as a banner built from a BannerMessage that is carried in the launching
 * Intent. The start method packs the message under the BANNER_MESSAGE key. Once the base activity
 * calls onInitView, the image, title and description are bound from that extra and the click
 * listeners are set. From initialize until onDestroy, FiamManager is told not to show messages.
 * Back presses and taps on the root view report a dismissal. A tap on the banner opens its url and
 * reports a click.
 */
package jp.quatenex.linefortune.android.page.fiam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.bo.SchemeRouter
import app.ext.addNewTaskFlagIfApplication
import viewext.setOnClick
import app.image.loadImage
import app.zenledor.FiamManager
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.fiam.FiamBannerActivity.Companion.BannerMessage
import viewstate.BaseViewActivity
import android.view.ViewGroup
import java.io.Serializable

class FiamBannerActivity : BaseViewActivity() {
    /**
     * Each view is found on first access, so these views may only be touched after the layout from
     * layoutId is in place.
     */
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.iv_image)!! }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title)!! }
    private val descriptionView: TextView by lazy { findViewById<TextView>(R.id.tv_description)!! }
    private val bannerLayout: ViewGroup by lazy {
        findViewById<ViewGroup>(R.id.layout_banner)
    }

    override val layoutId = R.layout.activity_banner_fiam

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // Stays in effect until onDestroy calls enableShowMessage, so the two calls bracket this
        // activity's whole lifetime.
        FiamManager.disableShowMessage()
    }

    override fun onInitView() {
        super.onInitView()
        bindImage()
        bindTexts()
        bindClickListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        FiamManager.onMessageDismissedByClick()
        closeWithAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        FiamManager.enableShowMessage()
    }

    private fun bindClickListeners() {
        // A tap on the root view counts as a dismissal and closes with the fiam transition. A tap
        // on the banner instead routes its url, reports the click with that same url and finishes
        // without the custom transition.
        vRoot.setOnClick {
            FiamManager.onMessageDismissedByClick()
            closeWithAnimation()
        }
        bannerLayout.setOnClick {
            SchemeRouter.openAnyUriString(this, bannerMessage.url)
            FiamManager.onMessageClicked(bannerMessage.url)
            finish()
        }
    }

    private fun closeWithAnimation() {
        finish()
        // This runs after finish so that the closing uses the fiam in and out animations instead
        // of the default ones.
        overridePendingTransition(R.anim.ani_fiam_in, R.anim.ani_fiam_out)
    }

    private val bannerMessage: BannerMessage
        get() = intent.getSerializableExtra("BANNER_MESSAGE") as BannerMessage

    private fun bindImage() {
        imageView.loadImage(bannerMessage.imageUrl)
    }

    private fun bindTexts() {
        titleView.text = bannerMessage.title
        descriptionView.text = bannerMessage.description
    }

    companion object {
        fun start(context: Context, message: BannerMessage) {
            context.startActivity(createIntent(context, message))
        }

        private fun createIntent(
            context: Context,
            bannerMessage: BannerMessage
        ): Intent =
            Intent(context, FiamBannerActivity::class.java).apply {
                putExtra("BANNER_MESSAGE", bannerMessage)
                addNewTaskFlagIfApplication(context)
            }

        /**
         * It is Serializable so it can travel as an Intent extra. All four strings are required.
         */
        data class BannerMessage(
            val title: String,
            val description: String,
            val imageUrl: String,
            val url: String
        ) : Serializable
    }
}
