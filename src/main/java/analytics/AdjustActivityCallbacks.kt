/*
 * Forwards each activity pause and resume to Adjust.onPause and Adjust.onResume, which the Adjust
 * SDK uses for session tracking; every other lifecycle callback does nothing.
 * AdjustTracker.initialize registers it right after starting the SDK.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.adjust.sdk.Adjust

internal object AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
	override fun onActivityPaused(activity: Activity) = Adjust.onPause()
	override fun onActivityResumed(activity: Activity) = Adjust.onResume()
	override fun onActivityDestroyed(activity: Activity) = Unit
	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
	override fun onActivityStarted(activity: Activity) = Unit
	override fun onActivityStopped(activity: Activity) = Unit
}
