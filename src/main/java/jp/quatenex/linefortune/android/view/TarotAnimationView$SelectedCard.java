/*
 * Animates the picked card in two phases. advanceMove slides its rectangle from the stack to a
 * centred target over ten frames. advanceFlip then shrinks and restores view.flipScale six times,
 * toggling the face at each narrowest point. Both return false once their step count reaches zero,
 * which CardSelectRunnable uses to chain them and end the animation; onDraw reads the rectangle
 * through getBounds.
 */
package jp.quatenex.linefortune.android.view;

import android.graphics.Rect;

import jp.quatenex.linefortune.android.util.ViewUtils;

class TarotAnimationView$SelectedCard {
    final TarotAnimationView view;
    private final Rect bounds;
    private int targetLeft, targetTop, targetRight, targetBottom;
    private int moveSteps;
    private int flipSteps;
    private boolean scalingUp;
    private boolean faceVisible;
    private float flipSpeed;

    /**
     * The target is centred horizontally, 16.7 dp from the top, targetWidth wide and as tall as
     * the card aspect ratio gives, so owner's card sizes must already be set.
     */
    TarotAnimationView$SelectedCard(TarotAnimationView owner, int targetWidth) {
        this.view = owner;

        bounds = new Rect();

        moveSteps = 10;
        flipSteps = 6;
        scalingUp = false;
        faceVisible = false;
        flipSpeed = 0.15f;

        // Target position
        targetLeft = (owner.getWidth() - targetWidth) / 2;
        targetTop = ViewUtils.dpToPx(16.7f);
        targetRight = targetLeft + targetWidth;
        targetBottom = targetTop + (targetWidth * owner.cardHeight / owner.cardWidth);
    }

    final Rect getBounds() {
        return bounds;
    }

    final void setBounds(Rect newBounds) {
        bounds.set(newBounds);
    }

    final boolean advanceMove() {
        boolean moving = false;

        if (moveSteps > 0) {
            moving = true;

            // Get cartesian length
            int moveX = targetLeft - bounds.left;
            int moveY = targetTop - bounds.top;
            // Each corner moves 1/moveSteps of its remaining distance, so the steps cover 1/10,
            // 1/9, ... and the tenth covers all that remains, up to integer truncation. If len is
            // 0 the division yields NaN, which casts to 0, so nothing moves.
            double len = Math.sqrt(moveX * moveX + moveY * moveY);
            // Perform interpolation
            double verticalStep = len / moveSteps;
            bounds.left += (int) (verticalStep * moveX / len);
            bounds.top += (int) (verticalStep * moveY / len);

            // The right and bottom edges are stepped separately, so the rectangle changes to the
            // target size while it moves.
            moveX = targetRight - bounds.right;
            moveY = targetBottom - bounds.bottom;
            len = Math.sqrt(moveX * moveX + moveY * moveY);
            verticalStep = len / moveSteps;
            bounds.right += (int) (verticalStep * moveX / len);
            bounds.bottom += (int) (verticalStep * moveY / len);

            moveSteps--;
        }

        return moving;
    }

    final boolean advanceFlip() {
        boolean flipping = false;

        // Each of the six steps is half a flip. Starting at 1.0 and shrinking: shrink (face
        // shown), grow, shrink (back shown), grow, shrink (face shown, speed drops to 0.05), then
        // a slow grow; three toggles leave the face up.
        if (flipSteps > 0) {
            flipping = true;

            if (scalingUp) {
                // Scale back up to original size
                view.flipScale += flipSpeed;

                if (view.flipScale >= 1.0f) {
                    scalingUp = false;
                    flipSteps--;

                    if (flipSteps == 1) {
                        flipSpeed = 0.05f;
                    }
                }
            } else {
                // Scale image horizontally
                view.flipScale -= flipSpeed;

                if (view.flipScale <= 0.1f) {
                    // Animation starts over
                    scalingUp = true;
                    faceVisible = !faceVisible;
                    flipSteps--;

                    if (flipSteps == 1) {
                        flipSpeed = 0.05f;
                    }
                }
            }
        }

        return flipping;
    }

    final boolean isFaceVisible() {
        return faceVisible;
    }
}
