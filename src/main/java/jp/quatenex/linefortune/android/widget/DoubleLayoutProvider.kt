/*
 * Zero-argument function that looks up the RelativeLayout with id rl_double inside the given
 * FollowListItem each time it is invoked.
 */
package jp.quatenex.linefortune.android.widget

import android.widget.RelativeLayout
import jp.quatenex.linefortune.android.R
import kotlin.jvm.internal.Lambda

internal class DoubleLayoutProvider(private val item: FollowListItem) : Lambda<RelativeLayout>(0), Function0<RelativeLayout> {
    override fun invoke(): RelativeLayout = item.findViewById<RelativeLayout>(R.id.rl_double)
}
