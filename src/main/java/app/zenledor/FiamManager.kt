package app.zenledor

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ext.toStringOrEmpty
import be.q_2
import be.t_2
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.MessageType
import com.google.firebase.inappmessaging.model.ModalMessage
import jp.quatenex.linefortune.android.page.fiam.FiamBannerActivity
import jp.quatenex.linefortune.android.page.fiam.FiamDialogActivity
import logging.Logger
import oe.i_2
import popup.ActivityLifecycleAdapter

/**
 * Keeps only the callbacks of the most recently received message, so click and dismiss reports
 * always go to that message.
 */
object FiamManager {

    private lateinit var fiamDisplay: FirebaseInAppMessagingDisplay

    private var callbacks: t_2? = null

    private fun onMessageReceived(
        application: Application,
        inAppMessage: i_2,
        callbacks: t_2
    ) {
        Logger.log("FIAM onMessageReceived: $inAppMessage")
        // Stored before showMessage so the activity it starts can report back to this message's
        // callbacks. A later message replaces them.
        this@FiamManager.callbacks = callbacks
        showMessage(application, inAppMessage)
    }

    private fun showBannerMessage(context: Context, inAppMessage: i_2) {
        // The cast relies on showMessage dispatching by messageType. A mismatched call throws
        // ClassCastException.
        val message = inAppMessage as BannerMessage
        val title = message.i().c().toStringOrEmpty()
        val body = message.h()?.c().toStringOrEmpty()
        val imageUrl = message.c()?.imageUrl.toStringOrEmpty()
        val url = message.b()?.get("url").toStringOrEmpty()

        val bannerMessage = FiamBannerActivity.Companion.BannerMessage(title, body, imageUrl, url)
        Logger.log("FIAM showBannerMessage bannerMessage : $bannerMessage")
        FiamBannerActivity.start(context, bannerMessage)
        // Each shown type calls d() right after starting its activity.
        callbacks?.d()
    }

    private fun showCardMessage(context: Context, inAppMessage: i_2) {
        val message = inAppMessage as CardMessage
        val title = message.l().c()
        val body = message.g()?.c()
        val imageUrl = message.i()?.imageUrl.toStringOrEmpty()
        val buttonText = message.j().c()?.c()?.c()
        val buttonUrl = message.j().b()
        val url = message.b()?.get("url").toStringOrEmpty()

        val dialogMessage = FiamDialogActivity.Companion.DialogMessage(
            title,
            body,
            imageUrl,
            buttonText,
            buttonUrl,
            url
        )
        Logger.log("FIAM showCardMessage dialogMessage : $dialogMessage")
        FiamDialogActivity.start(context, dialogMessage)
        callbacks?.d()
    }

    private fun showImageOnlyMessage(context: Context, inAppMessage: i_2) {
        val message = inAppMessage as ImageOnlyMessage
        val imageUrl = message.c().imageUrl
        val url = message.b()?.get("url").toStringOrEmpty()

        val dialogMessage = FiamDialogActivity.Companion.DialogMessage(
            imageUrl = imageUrl,
            url = url
        )
        Logger.log("FIAM showImageOnlyMessage dialogMessage : $dialogMessage")
        FiamDialogActivity.start(context, dialogMessage)
        callbacks?.d()
    }

    private fun showMessage(context: Context, inAppMessage: i_2) {
        val messageType = inAppMessage.d()
        Logger.log("FIAM showMessage messageType : $messageType")
        when (messageType) {
            MessageType.CARD -> showCardMessage(context, inAppMessage)
            MessageType.MODAL -> showModalMessage(context, inAppMessage)
            MessageType.IMAGE_ONLY -> showImageOnlyMessage(context, inAppMessage)
            MessageType.BANNER -> showBannerMessage(context, inAppMessage)
            else -> Unit
        }
    }

    private fun showModalMessage(context: Context, inAppMessage: i_2) {
        val message = inAppMessage as ModalMessage
        val title = message.i().c()
        val body = message.h()?.c()
        val imageUrl = message.c()?.imageUrl.toStringOrEmpty()
        val buttonText = message.f()?.c()?.c()?.c()
        val buttonUrl = message.f()?.b()
        val url = message.b()?.get("url").toStringOrEmpty()

        val dialogMessage = FiamDialogActivity.Companion.DialogMessage(
            title,
            body,
            imageUrl,
            buttonText,
            buttonUrl,
            url
        )
        Logger.log("FIAM showModalMessage dialogMessage : $dialogMessage")
        FiamDialogActivity.start(context, dialogMessage)
        callbacks?.d()
    }

    fun disableShowMessage() {
        Logger.log("FIAM disableShowMessage")
        // true disables display and false re-enables it, as in enableShowMessage.
        q_2.e().i(true)
    }

    fun enableShowMessage() {
        Logger.log("FIAM enableShowMessage")
        q_2.e().i(false)
    }

    fun init(application: Application) {
        // A repeated init returns here, so the lifecycle callbacks are never registered twice.
        if (::fiamDisplay.isInitialized) return

        fiamDisplay = FirebaseInAppMessagingDisplay { inAppMessage, callbacks ->
            onMessageReceived(application, inAppMessage, callbacks)
        }

        // Registered only after fiamDisplay is assigned, so onActivityResumed never reads the
        // lateinit before it is set.
        application.registerActivityLifecycleCallbacks(DisplayLifecycleCallbacks())
    }

    fun onMessageClicked(url: String) {
        Logger.log("FIAM messageClicked url: $url")
        // Does nothing until a message has been received, because callbacks start as null.
        callbacks?.c(oe.a_2.a().b(url).a())
    }

    fun onMessageDismissedByClick() {
        Logger.log("FIAM messageDismissedByClick")
        callbacks?.a(t_2.a_2.CLICK)
    }

    // Re-registers the display component each time an activity comes to the foreground.
    private class DisplayLifecycleCallbacks : ActivityLifecycleAdapter() {
        override fun onActivityResumed(activity: Activity) {
            q_2.e().h(fiamDisplay)
        }
    }
}
