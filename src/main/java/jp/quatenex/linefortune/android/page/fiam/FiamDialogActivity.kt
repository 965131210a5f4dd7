/*
 * Shows an in-app message as a dialog built from a DialogMessage that is carried in the launching
 * Intent under DIALOG_MESSAGE. After onInitView, the image and the optional title, description and
 * button text are bound, and then the click listeners are set. FiamManager's message display is
 * disabled from initialize until onDestroy. Back presses and taps on the root view report a
 * dismissal and close with the fiam animation. Taps on the dialog body or the confirm button open
 * a URL through SchemeRouter, report that URL as clicked and finish.
 */
package jp.quatenex.linefortune.android.page.fiam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import app.bo.SchemeRouter
import app.ext.addNewTaskFlagIfApplication
import app.image.loadImage
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import viewext.bind
import viewext.setOnClick
import app.zenledor.FiamManager
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.fiam.FiamDialogActivity.Companion.DialogMessage
import viewstate.BaseViewActivity
import java.io.Serializable

class FiamDialogActivity : BaseViewActivity() {
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.iv_image)!! }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title)!! }
    private val descriptionView: TextView by lazy { findViewById<TextView>(R.id.tv_description)!! }
    private val dialogLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.layout_dialog)!! }
    private val confirmButton: TextView by lazy { findViewById<TextView>(R.id.btn_confirm)!! }

    override val layoutId = R.layout.activity_dialog_fiam

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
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
        vRoot.setOnClick {
            FiamManager.onMessageDismissedByClick()
            closeWithAnimation()
        }
        // The button text may be null. It is passed to the viewext bind helper as it is, in the
        // same way as the title and description.
        confirmButton.bind(dialogMessage.buttonText)
        confirmButton.setOnClick {
            // The button's own link takes priority. For example, with buttonUrl = null and url =
            // "X", the button opens "X", just as a tap on the dialog body does.
            openAndClose(dialogMessage.buttonUrl ?: dialogMessage.url)
        }
        dialogLayout.setOnClick {
            openAndClose(dialogMessage.url)
        }
    }

    /**
     * Both click targets share this path. The uri is routed first, then the same string is
     * reported to FiamManager, and then the activity ends without the fiam transition.
     */
    private fun openAndClose(url: String) {
        SchemeRouter.openAnyUriString(this, url)
        FiamManager.onMessageClicked(url)
        finish()
    }

    private fun closeWithAnimation() {
        finish()
        overridePendingTransition(R.anim.ani_fiam_in, R.anim.ani_fiam_out)
    }

    private val dialogMessage: DialogMessage
        get() = intent.getSerializableExtra("DIALOG_MESSAGE") as DialogMessage

    private fun bindImage() {
        // The image is loaded plain only when title, description and buttonText are all null. If
        // any one of them is set, Glide draws the image with a RoundedCorners(15) transform.
        if (dialogMessage.title == null && dialogMessage.description == null && dialogMessage.buttonText == null) {
            // 텍스트 없는 인앱 이미지
            imageView.loadImage(dialogMessage.imageUrl)
        } else {
            // 일반 인앱 이미지
            imageView.loadImage(dialogMessage.imageUrl, RequestOptions.bitmapTransform(RoundedCorners(15)), 0)
        }
    }

    private fun bindTexts() {
        titleView.bind(dialogMessage.title)
        descriptionView.bind(dialogMessage.description)
    }

    companion object {
        fun start(context: Context, message: DialogMessage) {
            context.startActivity(createIntent(context, message))
        }

        private fun createIntent(
            context: Context,
            dialogMessage: DialogMessage
        ): Intent =
            Intent(context, FiamDialogActivity::class.java).apply {
                putExtra("DIALOG_MESSAGE", dialogMessage)
                addNewTaskFlagIfApplication(context)
            }

        /**
         * Only imageUrl and url are required. The null defaults allow image-only messages, which
         * bindImage detects because all three texts are null.
         */
        data class DialogMessage(
            val title: String? = null,
            val description: String? = null,
            val imageUrl: String,
            val buttonText: String? = null,
            val buttonUrl: String? = null,
            val url: String
        ) : Serializable
    }
}
