/*
 * Gathers a screen's container, content, loading and swipe-refresh views from an activity into
 * StateController.LoadViews.
 */
package app.ui.dimen

import android.app.Activity
import app.loadstate.StateController
import jp.quatenex.linefortune.android.R

object ControllerFactories {
    fun createLoadingViews(activity: Activity) = activity.run {
        StateController.LoadViews(
                container = requireViewById(R.id.container),
                contentView = requireViewById(com.applovin.sdk.R.id.content),
                loadingView = findViewById(R.id.progress),
                swipeRefreshLayout = findViewById(R.id.swipeRefresh))
    }
}
