/*
 * Shows Firebase In-App Messaging messages with the app's own activities instead of Firebase's
 * display. init builds a single display component and registers lifecycle callbacks that install
 * it whenever an activity resumes. Firebase then hands each message and its callbacks to
 * onMessageReceived, which stores the callbacks and launches a banner or dialog activity based on
 * the message type. The stored callbacks are shared state. Impressions, clicks and dismissals are
 * all reported to whichever message arrived most recently.
 */
package app.zenledor

import android.app.Activity
import android.app.Application
import android.content.Context
import app.ext.toStringOrEmpty
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.BannerMessage
import com.google.firebase.inappmessaging.model.CardMessage
import com.google.firebase.inappmessaging.model.ImageOnlyMessage
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.MessageType
import com.google.firebase.inappmessaging.model.ModalMessage
import jp.quatenex.linefortune.android.page.fiam.FiamBannerActivity
import jp.quatenex.linefortune.android.page.fiam.FiamDialogActivity
import logging.Logger
import popup.ActivityLifecycleAdapter

object FiamManager {

    /**
     * This is assigned once by init. The isInitialized check there keeps it from being replaced.
     */
    private lateinit var fiamDisplay: FirebaseInAppMessagingDisplay

    /**
     * Holds the callbacks of the latest message and is overwritten by each new one. Until the
     * first message arrives it is null, so click, dismiss and impression reports do nothing.
     */
    private var callbacks: FirebaseInAppMessagingDisplayCallbacks? = null

    private fun onMessageReceived(
        application: Application,
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {
        Logger.log("FIAM onMessageReceived: $inAppMessage")
        // This must be stored before showMessage runs, because each show method reports its
        // impression through this field.
        this@FiamManager.callbacks = callbacks
        showMessage(application, inAppMessage)
    }

    private fun showBannerMessage(context: Context, inAppMessage: InAppMessage) {
        // The cast holds because showMessage only routes BANNER messages here.
        val message = inAppMessage as BannerMessage
        val title = message.title.text.toStringOrEmpty()
        val body = message.body?.text.toStringOrEmpty()
        val imageUrl = message.imageData?.imageUrl.toStringOrEmpty()
        // The link comes from the message's custom data under the key "url", not from an action.
        val url = message.data?.get("url").toStringOrEmpty()

        val bannerMessage = FiamBannerActivity.Companion.BannerMessage(title, body, imageUrl, url)
        Logger.log("FIAM showBannerMessage bannerMessage : $bannerMessage")
        FiamBannerActivity.start(context, bannerMessage)
        // The impression is reported as soon as the activity is started, not when it becomes
        // visible.
        callbacks?.impressionDetected()
    }

    private fun showCardMessage(context: Context, inAppMessage: InAppMessage) {
        val message = inAppMessage as CardMessage
        // Unlike the banner, title, body, button text and button URL stay nullable here. Only
        // imageUrl and url go through toStringOrEmpty.
        val title = message.title.text
        val body = message.body?.text
        val imageUrl = message.portraitImageData?.imageUrl.toStringOrEmpty()
        // primaryAction is read without a null check, but its button may be absent, in which case
        // buttonText is null.
        val buttonText = message.primaryAction.button?.text?.text
        val buttonUrl = message.primaryAction.actionUrl
        val url = message.data?.get("url").toStringOrEmpty()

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
        callbacks?.impressionDetected()
    }

    private fun showImageOnlyMessage(context: Context, inAppMessage: InAppMessage) {
        val message = inAppMessage as ImageOnlyMessage
        val imageUrl = message.imageData.imageUrl
        val url = message.data?.get("url").toStringOrEmpty()

        // Only the image and link are passed. The other DialogMessage fields keep their defaults.
        val dialogMessage = FiamDialogActivity.Companion.DialogMessage(
            imageUrl = imageUrl,
            url = url
        )
        Logger.log("FIAM showImageOnlyMessage dialogMessage : $dialogMessage")
        FiamDialogActivity.start(context, dialogMessage)
        callbacks?.impressionDetected()
    }

    private fun showMessage(context: Context, inAppMessage: InAppMessage) {
        val messageType = inAppMessage.messageType
        Logger.log("FIAM showMessage messageType : $messageType")
        // Any other type is ignored: no activity is started and no impression is reported.
        when (messageType) {
            MessageType.CARD -> showCardMessage(context, inAppMessage)
            MessageType.MODAL -> showModalMessage(context, inAppMessage)
            MessageType.IMAGE_ONLY -> showImageOnlyMessage(context, inAppMessage)
            MessageType.BANNER -> showBannerMessage(context, inAppMessage)
            else -> Unit
        }
    }

    private fun showModalMessage(context: Context, inAppMessage: InAppMessage) {
        val message = inAppMessage as ModalMessage
        val title = message.title.text
        val body = message.body?.text
        val imageUrl = message.imageData?.imageUrl.toStringOrEmpty()
        // A modal's action is optional. Without it, both buttonText and buttonUrl are null.
        val buttonText = message.action?.button?.text?.text
        val buttonUrl = message.action?.actionUrl
        val url = message.data?.get("url").toStringOrEmpty()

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
        callbacks?.impressionDetected()
    }

    fun disableShowMessage() {
        Logger.log("FIAM disableShowMessage")
        // This sets the suppression flag on the Firebase singleton. It stays in effect until
        // enableShowMessage clears it.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
    }

    fun enableShowMessage() {
        Logger.log("FIAM enableShowMessage")
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
    }

    fun init(application: Application) {
        // A repeated call returns here, so the lifecycle callbacks are never registered twice.
        if (::fiamDisplay.isInitialized) return

        fiamDisplay = FirebaseInAppMessagingDisplay { inAppMessage, callbacks ->
            onMessageReceived(application, inAppMessage, callbacks)
        }

        // fiamDisplay is assigned before registration, so onActivityResumed can always read it.
        application.registerActivityLifecycleCallbacks(DisplayLifecycleCallbacks())
    }

    fun onMessageClicked(url: String) {
        Logger.log("FIAM messageClicked url: $url")
        // The click is reported with an Action that carries only the given URL.
        callbacks?.messageClicked(Action.builder().setActionUrl(url).build())
    }

    fun onMessageDismissedByClick() {
        Logger.log("FIAM messageDismissedByClick")
        // This is always reported with dismiss type CLICK.
        callbacks?.messageDismissed(FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.CLICK)
    }

    // Re-registers the display component each time an activity comes to the foreground.
    private class DisplayLifecycleCallbacks : ActivityLifecycleAdapter() {
        /**
         * This reinstalls the same component on every resume, whichever activity it is.
         */
        override fun onActivityResumed(activity: Activity) {
            FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(fiamDisplay)
        }
    }
}
