/*
 * Lets a FragmentFactory declare its title as a string resource id, which is turned into text on
 * every getTitle call.
 */
package pager

import androidx.annotation.StringRes
import app.toolbox.StringResolver

interface TitledFragmentFactory: FragmentFactory {
    @get:StringRes
    val titleResId: Int

    override fun getTitle(): String {
        return StringResolver.getString(titleResId)
    }
}
