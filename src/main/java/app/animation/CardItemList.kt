/*
 * A fixed set of singletons, each pairing the CardItem that begins an animation chain with the
 * flag that first() returns. Only In sets that flag to true. Empty wraps an anonymous item with
 * resource id 0 and no next step, so nothing follows it.
 */
package app.animation

sealed class CardItemList<PROVIDER : CardItem>(provider: PROVIDER, first: Boolean) {
    val provider: PROVIDER
    private val first: Boolean
    open fun first(): Boolean {
        return first
    }

    /**
     * 占い 待機
     */
    object Loading :
        CardItemList<FortuneAnimation>(
            FortuneAnimation.FORTUNE_LOADING, false
        )

    /**
     * StartA and StartB start chains whose next is a mutable var that begins as null, so each
     * chain is one step long until next is assigned.
     */
    object StartA :
        CardItemList<StartAnimation>(
            StartAnimation.START_A, false
        )

    object StartB :
        CardItemList<StartAnimation>(
            StartAnimation.START_B, false
        )

    /**
     * コインボーナス付与演出
     */
    object In :
        CardItemList<CoinBonusAnimation>(
            CoinBonusAnimation.IN, true
        )

    /**
     * No animation yet: its item has no animation resource and nothing after it.
     */
    object Empty :
        CardItemList<CardItem>(
            object : CardItem {
                override val animationResId: Int = 0
                override val next: CardItem? = null
            }, false
        )

    /**
     * コンストラクタ
     */
    init {
        this.provider = provider
        this.first = first
    }
}
