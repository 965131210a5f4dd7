/*
 * Loads a Lottie composition from a card item's raw resource and plays it, optionally chaining to
 * each item's next one when an animation ends. The public overload starts from the list's first()
 * item and does nothing for a null list. The private overload first replaces the view's animator
 * listeners, then starts an asynchronous load. On success it tags the optional listener with the
 * current item and starts playback; load failures are only logged.
 */
@file:JvmName("LottieAnimationViewKt")
package bindingadapters

import logging.Logger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import app.animation.AppBarOffsetListener
import app.animation.CardItem
import app.animation.CardItemList

private fun LottieAnimationView.playAnimation(
  animated: CardItem,
  animate: Boolean,
  onLoaded: AppBarOffsetListener?
) {
  val onCompositionLoaded: LottieListener<LottieComposition> = LottieListener { composition: LottieComposition ->
    onLoaded?.tag = animated
    setComposition(composition)
    playAnimation()
  }

  // Chains to the next animation once this one ends, if enabled.
  addListeners(
    AppBarOffsetListener(onEnd = {
      if (!animate) {
        // With animate false the chain stops after the first item; a null next also ends it.
        return@AppBarOffsetListener
      }
      playAnimation(
        animated = animated.next ?: return@AppBarOffsetListener,
        animate = animate,
        onLoaded = onLoaded
      )
    }),
    onLoaded
  )

  loadComposition(animated, onCompositionLoaded)
}

fun LottieAnimationView.playAnimation(
  animatable: CardItemList<out CardItem>?,
  onLoaded: AppBarOffsetListener? = null
): Unit = animatable?.let {
  playAnimation(
    it.provider,
    it.first(),
    onLoaded
  )
} ?: Unit

private fun LottieAnimationView.addListeners(vararg listeners: AppBarOffsetListener?) {
  // Clears the listeners from earlier calls, so a recursive step never stacks duplicate end
  // handlers.
  removeAllAnimatorListeners()
  listeners.forEach {
    it?.apply {
      this@addListeners.addAnimatorListener(it)
    }
  }
}

private fun LottieAnimationView.loadComposition(
  cardItem: CardItem,
  listener: LottieListener<LottieComposition>
) {
  LottieCompositionFactory
    .fromRawRes(context, cardItem.animationResId)
    .apply {
      addListener(listener)
      addFailureListener {
        Logger.error(it)
      }
    }
}
