/*
 * Animates a picked card. The constructor pulls the pressed card out of the list and hands its
 * rectangle to selectedCard. Each run then advances the move and then the flip, reposting itself
 * until both are done, and finally fades the view out.
 */
package jp.quatenex.linefortune.android.view;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class TarotAnimationView$CardSelectRunnable implements Runnable {
    final TarotAnimationView view;

    /**
     * Must be built while pressedIndex is valid and selectedCard exists; removing the card stops
     * it from being drawn in its stack.
     */
    TarotAnimationView$CardSelectRunnable(TarotAnimationView view) {
        this.view = view;
        // Remove selected card
        final TarotAnimationView$Card card = view.cards.get(view.pressedIndex);
        view.cards.remove(card);

        // Initialize the selected card
        view.selectedCard.setBounds(card.bounds);
    }

    @Override
    public void run() {
        // Move the card first, then flip it; once both are finished, fade out the entire view
        if (!view.selectedCard.advanceMove() && !view.selectedCard.advanceFlip()) {
            Animation anim = AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out);
            anim.setAnimationListener(new TarotAnimationView$CardSelectRunnable$1(this));
            view.startAnimation(anim);
        } else {
            // More steps remaining
            view.postDelayed(this, view.frameDelay);
            view.invalidate();
        }
    }
}
