/*
 * One card: the rectangle it is drawn in, the point its top-left corner is heading for, and the
 * earliest wall-clock time it may move; CardsRunnable steps bounds toward the target.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.graphics.Rect;

class CpAnimationCardView$Card {
    Rect bounds;
    int targetX, targetY;
    long startTime;
    final CpAnimationCardView view;

    CpAnimationCardView$Card(CpAnimationCardView view, int x, int y, int w, int h)
    {
        this.view = view;
        bounds = new Rect(x, y, x + w, y + h);
        targetX = x;
        targetY = y;
        startTime = 0;
    }

    final void setTarget(int x, int y)
    {
        targetX = x;
        targetY = y;
    }

    final void setDelay(long delay)
    {
        // The delay counts from this call, not from when the card is next examined.
        startTime = System.currentTimeMillis() + delay;
    }
}
