package jp.quatenex.linefortune.android.model.card.common

import jp.quatenex.linefortune.android.model.card.ListCard
import jp.quatenex.linefortune.android.model.remote.common.LargeBanner

import vj.d_2

/**
 * Card that lists LargeBanner items and always reports the large-banner view type.
 */
class LargeBannersCard : ListCard<LargeBanner>() {
    override fun getViewType(): d_2 = d_2.LARGE_BANNER_CARD
}
