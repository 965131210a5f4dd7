/*
 * Zero-argument function that looks up the TextView with id tv_follow inside the given
 * FollowListItem on every call.
 */
package jp.quatenex.linefortune.android.widget

import android.widget.TextView
import jp.quatenex.linefortune.android.R
import kotlin.jvm.internal.Lambda

internal class FollowTextProvider(private val item: FollowListItem) : Lambda<TextView>(0), Function0<TextView> {
    override fun invoke(): TextView = item.findViewById<TextView>(R.id.tv_follow)
}
