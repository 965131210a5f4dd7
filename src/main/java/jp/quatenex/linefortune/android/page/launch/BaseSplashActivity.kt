/*
 * Shows a splash view for 500 ms on the first start in a process, then hands control to
 * CheckinForwarder if it has pending steps, or otherwise calls the subclass's launchMain. Both ad
 * SDKs are initialized on every onCreate, before either path runs. A process-wide flag makes later
 * launches skip the splash and navigate at once.
 */
package jp.quatenex.linefortune.android.page.launch

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import ads.FiveAdInitializer
import app.checkin.CheckinForwarder
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import util.ViewUtils
import logging.Logger
import jp.quatenex.linefortune.android.R

abstract class BaseSplashActivity : FragmentActivity() {
    companion object {
        /**
         * Lives in the companion, so it outlasts each activity instance until the process ends; it
         * is set only after the delay fires.
         */
        private var splashShown = false
    }

    private val splashView: LinearLayout by lazy { findViewById<LinearLayout>(R.id.vg_splash)!! }

    protected open fun navigateNext() {
        if (CheckinForwarder.hasPendingSteps()) {
            CheckinForwarder.forwardActivity(this)
        } else {
            launchMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initAds()
        if (splashShown) {
            navigateNext()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            ViewUtils.showView(splashView)
            splashView.postDelayed({
                splashShown = true
                navigateNext()
            }, 500)
        }
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // On API level 26 every orientation request is dropped, including the portrait lock in
        // onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    abstract fun launchMain()

    private fun initAds() {
        FiveAdInitializer.initialize(this)

        MobileAds.initialize(this) {
            logAdapterStatus(it)
        }
    }

    private fun logAdapterStatus(it: InitializationStatus) {
        // Entries whose status is null are skipped.
        it.adapterStatusMap.forEach { entry ->
            entry.value?.run {
                Logger.debug("Adapter name: ${entry.key}, Description: $description, Latency: $latency")
            }
        }
    }
}
