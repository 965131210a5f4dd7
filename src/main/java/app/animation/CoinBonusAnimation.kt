/*
 * A two-step coin bonus animation: IN plays first and its next points to LOOP, and LOOP ends the
 * chain because its next is null.
 */
package app.animation

import jp.quatenex.linefortune.android.R

/**
 * コインボーナス演出
 */
enum class CoinBonusAnimation(animationResId: Int) : CardItem {
    IN(R.raw.animation_coin_bonus_in) {
        override val next: CardItem
            get() = LOOP
    },
    LOOP(R.raw.animation_coin_bonus_loop) {
        override val next: CardItem?
            get() = null
    };

    override val animationResId: Int

    /**
     * コンストラクタ
     *
     * @param animationResId アニメーションId
     */
    init {
        this.animationResId = animationResId
    }
}
