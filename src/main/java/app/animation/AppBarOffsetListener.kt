/*
 * Adapts up to four optional lambdas to Animator.AnimatorListener. Each callback passes the
 * animator to its matching lambda, or does nothing when that lambda was not supplied. Only the
 * start callback also passes tag, a mutable value that is read when the animation starts.
 */
package app.animation

import android.animation.Animator

class AppBarOffsetListener(
    onStart: ((Animator, Any?) -> Unit)? = null,
    onRepeat: ((Animator) -> Unit)? = null,
    onEnd: ((Animator) -> Unit)? = null,
    onCancel: ((Animator) -> Unit)? = null
) :
    Animator.AnimatorListener {
    private val onStart: ((Animator, Any?) -> Unit)?
    private val onRepeat: ((Animator) -> Unit)?
    private val onEnd: ((Animator) -> Unit)?
    private val onCancel: ((Animator) -> Unit)?
    var tag: Any? = null

    /**
     * コンストラクタ
     *
     */
    init {
        this.onStart = onStart
        this.onRepeat = onRepeat
        this.onEnd = onEnd
        this.onCancel = onCancel
    }

    /**
     * アニメーションキャンセル
     *
     * @param animation アニメーション
     */
    override fun onAnimationCancel(animation: Animator) {
        if (onCancel != null) {
            onCancel!!.invoke(animation)
        }
    }

    /**
     * アニメーション終了
     *
     * @param animation アニメーション
     */
    override fun onAnimationEnd(animation: Animator) {
        if (onEnd != null) {
            onEnd!!.invoke(animation)
        }
    }

    /**
     * アニメーションリピート
     *
     * @param animation アニメーション
     */
    override fun onAnimationRepeat(animation: Animator) {
        if (onRepeat != null) {
            onRepeat!!.invoke(animation)
        }
    }

    /**
     * アニメーション開始
     *
     * @param animation アニメーション
     */
    override fun onAnimationStart(animation: Animator) {
        if (onStart != null) {
            // tag is read at this moment rather than captured at construction, so assign it before
            // starting the animator to hand a value to onStart.
            onStart!!.invoke(animation, tag)
        }
    }
}
