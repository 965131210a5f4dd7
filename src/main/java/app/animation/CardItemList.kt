package app.animation

/**
 * Each object pairs a starting CardItem with a flag; only In passes true, so only its first()
 * returns true.
 */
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
     * コンストラクタ
     */
    init {
        this.provider = provider
        this.first = first
    }
}
