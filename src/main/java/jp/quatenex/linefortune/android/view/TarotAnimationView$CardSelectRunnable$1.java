/*
 * Listens for the tarot view's fade-out; when it ends, marks the view finished, which isFinished
 * reports, and sets it GONE so it takes no space.
 */
package jp.quatenex.linefortune.android.view;

import android.view.View;
import android.view.animation.Animation;

class TarotAnimationView$CardSelectRunnable$1 implements Animation.AnimationListener {
    final TarotAnimationView$CardSelectRunnable runnable;

    TarotAnimationView$CardSelectRunnable$1(TarotAnimationView$CardSelectRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        runnable.view.finished = true;
        runnable.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
