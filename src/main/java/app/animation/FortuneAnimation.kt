/*
 * A single-step loading animation whose next is a mutable var that starts as null, so the chain
 * ends here unless next is reassigned.
 */
package app.animation

import jp.quatenex.linefortune.android.R

/**
 * 占い待機演出
 */
enum class FortuneAnimation(animationResId: Int) : CardItem {
    FORTUNE_LOADING(R.raw.fortune_loading);

    override val animationResId: Int
    override var next: CardItem? = null

    /**
     * コンストラクタ
     *
     * @param animationResId アニメーションId
     */
    init {
        this.animationResId = animationResId
    }
}
