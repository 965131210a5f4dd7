/*
 * Builds empty views through LoadingViewFactory.emptyViewSupplier for two fragment classes on a
 * Robolectric activity. One only has to inflate without failing. The other's follow button must
 * start the ranking activity.
 */
package app.ui.widget

import android.app.Activity
import android.view.View
import app.authentic.LatestAuthenticItemsFragment
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.authentic.RankingAuthenticFortuneItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import jp.quatenex.linefortune.android.AndroidHostRunner
import org.robolectric.Shadows.shadowOf
import welreno.WelreNoFragment

@RunWith(AndroidHostRunner::class)
class ListEmptyViewTest {

    @Test
    fun emptyListsGetTheirScreensEmptyViewAndItsButtonOpensRanking() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // the talk tab's empty view inflates (its layout root is the bound Space)
        LoadingViewFactory.emptyViewSupplier(activity, WelreNoFragment::class.java)()

        // Each supplier is a function called to inflate a fresh empty view for that fragment
        // class.
        val latestEmpty = LoadingViewFactory.emptyViewSupplier(activity, LatestAuthenticItemsFragment::class.java)()
        latestEmpty.findViewById<View>(R.id.tv_follow_btn).performClick()

        // Robolectric records started activities instead of launching them, so the intent is read
        // from the shadow and its target class compared.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RankingAuthenticFortuneItemsActivity::class.java.name, started.component?.className)
    }
}
