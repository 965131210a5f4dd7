/*
 * Holds one dealt card's on-screen rectangle, its target position and the earliest time it may
 * move; CardsRunnable steps the bounds toward the target each frame.
 */
package jp.quatenex.linefortune.android.view;

import android.graphics.Rect;

class TarotAnimationView$Card {
    final TarotAnimationView owner;
    int targetX;
    int targetY;
    // Start time is stored so we can delay the animation
    long startTime;
    Rect bounds;

    TarotAnimationView$Card(TarotAnimationView owner, int x, int y, int startX, int startY) {
        this.owner = owner;

        // The last two arguments become the rectangle's width and height; the card starts at (x,
        // y) with that point as its target, and startTime 0 lets it move at once.
        bounds = new Rect(x, y, x + startX, y + startY);
        targetX = x;
        targetY = y;
        startTime = 0;
    }

    final void setTarget(int targetX, int targetY) {
        this.targetX = targetX;
        this.targetY = targetY;
    }

    final void setDelay(long delay) {
        // Stores an absolute time, so the delay counts from this call.
        startTime = System.currentTimeMillis() + delay;
    }

    final boolean containsPoint(int x, int y) {
        return bounds.contains(x, y);
    }
}
