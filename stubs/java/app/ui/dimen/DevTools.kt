// Stand-in for the in-house developer tools of beta builds (developer menu, page map), whose
// screens are not in these sources: opening them does nothing.
package app.ui.dimen

import android.content.Context

object DevTools {
    fun openDevTools(context: Context) = Unit
    fun openPageMap(context: Context) = Unit
}
