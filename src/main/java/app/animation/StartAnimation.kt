/*
 * Two one-step star animations; the next of each constant is a shared mutable var that starts as
 * null, so changing it affects every user.
 */
package app.animation

import jp.quatenex.linefortune.android.R

enum class StartAnimation(animationResId: Int) : CardItem {
    START_A(R.raw.iconstar_a), START_B(R.raw.iconstar_b);

    override val animationResId: Int
    override var next: CardItem? = null

    /**
     * コンストラクタ
     *
     * @param animationResId アニメーション参照
     */
    init {
        this.animationResId = animationResId
    }
}
