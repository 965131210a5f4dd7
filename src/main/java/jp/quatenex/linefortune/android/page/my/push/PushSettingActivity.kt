/*
 * Screen for push notification settings. bindViews gives the load controller two callbacks, one
 * fetching the settings from PushSettingViewModel and one sending updates, while onInitView binds
 * an image card to the same view model and starts observing its messages. Each time the screen
 * resumes, it checks whether notifications are enabled for the app. If they are not, a dialog
 * offers to open the system notification settings or close the screen. Messages of type
 * CommonSubmitTask run their task in a progress dialog with the supplied success and failure
 * callbacks.
 */
package jp.quatenex.linefortune.android.page.my.push

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import app.animation.InviteState
import app.databinding.ImageCardBinding
import app.ext.startActivityOfClass
import app.loadstate.StateController
import app.loadstate.loadStrategy
import app.page.BaseFeedActivity
import app.ui.dimen.bindToComponent
import app.widget.CoroutineProgressDialog
import app.widget.ReviewDialog
import jp.quatenex.linefortune.android.R
import push.settings.PushSettingViewModel
import viewstate.ViewSwitchController

class PushSettingActivity: BaseFeedActivity() {

    override val layoutId = R.layout.fr_push_setting

    private val containerView by lazy {
        findViewById<FrameLayout>(R.id.container)
    }

    private val contentView by lazy {
        findViewById<LinearLayout>(R.id.content)

    }
    private val progressView by lazy {
        findViewById<ProgressBar>(R.id.progress)
    }

    private val viewModel by viewModels<PushSettingViewModel>()

    private var imageBinding: ImageCardBinding? = null

    /**
     * The three located views fill the first three slots of LoadViews, and the fourth slot is left
     * null.
     */
    override fun createLoadViews(): StateController.LoadViews {
        return StateController.LoadViews(
            containerView,
            contentView,
            progressView,
            null
        )
    }


    override fun bindViews(
        controller: StateController,
        loadViewGroup: ViewSwitchController,
    ) {
        // The first lambda supplies the initial settings, and the second receives each changed
        // value to send through updateSetting.
        controller.loadStrategy(
            { viewModel.fetchSetting() },
            { viewModel.updateSetting(it) }
        )
    }

    /**
     * Checking in onResume repeats the test after the user comes back from the system settings, so
     * once notifications are enabled the dialog no longer appears.
     */
    override fun onResume() {
        super.onResume()
        val notificationPermissionEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        if (notificationPermissionEnabled.not())  {
            showNotificationPermissionDialog({
                val intent = Intent().apply {
                    // From Android O on, the platform action and package extra are used; older
                    // versions use the literal action with package and uid extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    } else {
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", packageName)
                        putExtra("app_uid", applicationInfo?.uid)
                    }
                }
                startActivity(intent)
            }, {
                finish()
            })
        }
    }

    override fun onInitView() {
        bindToComponent<ImageCardBinding>(containerView)?.run {
            setImageSource(this@PushSettingActivity.viewModel)
            setImageSelector {
                onBackPressed()
            }
            // Stored so the activity keeps the binding after onInitView returns.
            this@PushSettingActivity.imageBinding = this
            observeErrors()
        }
    }

    private fun observeErrors() {
        // Only CommonSubmitTask messages are acted on; every other message is ignored.
        viewModel.messages.observe(this, {
            when (it) {
                is InviteState.CommonSubmitTask -> {
                    CoroutineProgressDialog(this)
                        .executeTask(
                            task = it.task,
                            onSuccess = it.onSuccess,
                            onError = it.onFailure
                        )
                }
                else -> {}
            }
        })
    }

    /**
     * The first callback becomes the dialog's click action and the second its close action, so
     * closing the dialog finishes the activity.
     */
    private fun showNotificationPermissionDialog(showNotificationPermissionDetail: () -> Unit, finish: () -> Unit) {
        ReviewDialog.show(
            this,
            close = finish,
            onClick = showNotificationPermissionDetail,
        )
    }

    companion object {
        fun start(
            context: Context,
        ) {
            context.startActivityOfClass(PushSettingActivity::class.java)
        }
    }
}
