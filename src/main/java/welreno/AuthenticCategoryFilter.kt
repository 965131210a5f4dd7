/*
 * Returns the list cast to authentic categories only when every element is one; a null or mixed
 * list gives null, and an empty list passes.
 */
package welreno

import jp.quatenex.linefortune.android.model.remote.TopCategory
import jp.quatenex.linefortune.android.model.remote.authentic.AuthenticTopCategory

val List<TopCategory>?.authenticOnly: List<AuthenticTopCategory>?
    get() = if (this != null && all { it is AuthenticTopCategory }) {
        @Suppress("UNCHECKED_CAST")
        this as List<AuthenticTopCategory>
    } else {
        null
    }
