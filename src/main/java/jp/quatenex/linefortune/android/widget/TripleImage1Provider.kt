/*
 * Zero-argument function that looks up the ImageView with id iv_triple_1 inside the given
 * FollowListItem on every call.
 */
package jp.quatenex.linefortune.android.widget

import android.widget.ImageView
import jp.quatenex.linefortune.android.R
import kotlin.jvm.internal.Lambda

internal class TripleImage1Provider(private val item: FollowListItem) : Lambda<ImageView>(0), Function0<ImageView> {
    override fun invoke(): ImageView = item.findViewById<ImageView>(R.id.iv_triple_1)
}
