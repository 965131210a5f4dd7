/*
 * Direction of a ranking move, where each value maps to an up or down arrow drawable.
 */
package jp.quatenex.linefortune.android.model.remote

import jp.quatenex.linefortune.android.R

enum class ExpertRankingLabel {

  UP, DOWN;

  val resId: Int
    get() = when (this) {
      UP -> R.drawable.ic_ranking_up
      DOWN -> R.drawable.ic_ranking_down
    }

}
