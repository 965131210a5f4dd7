/*
 * Loading-more footer; gives the base placeholder the progress view as primary and the failure
 * text as secondary.
 */
package app.cards

import android.view.ViewGroup
import app.recyclerview.PlaceholderViewHolder
import jp.quatenex.linefortune.android.R

class MoreLoadingViewHolder(parent: ViewGroup) : PlaceholderViewHolder(parent, R.layout.vh_more) {

    init {
        primaryViewId = R.id.vh_progress
        secondaryViewId = R.id.tv_fail
    }
}
