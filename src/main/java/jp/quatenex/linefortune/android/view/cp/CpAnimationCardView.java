/*
 * Draws a deck of cards that all share one bitmap, then two buttons over them once dealing has
 * finished. The setup runnable fills in the layout fields, the bitmaps and cardsRunnable. Until
 * then, cards is empty and buttonsVisible is false, so drawing and touch handling read none of the
 * null fields. CardsRunnable moves each card's bounds and finally sets buttonsVisible. This view
 * only draws the current bounds. It turns a release on the left button into a listener call, and a
 * release on the right button into a reshuffle and a restart of the card loop.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class CpAnimationCardView extends View {

	private Paint paint = new Paint();
	Bitmap scaledBitmap;

	ArrayList<CpAnimationCardView$Card> cards = new ArrayList<CpAnimationCardView$Card>();

	int cardPadding, topMargin, cardSpacing, cardWidth, cardHeight;
	int stepOffset;

	Bitmap[] leftButtonBitmaps;
	Bitmap[] rightButtonBitmaps;

	Rect leftButtonRect, rightButtonRect;

	int moveSpeed;

	CpAnimationCardView$CardsRunnable cardsRunnable;
	boolean buttonsVisible = false;
	private boolean leftPressed = false, rightPressed = false;

	private CpAnimationCardView$OnButtonClickListener onButtonClickListener;

	int animationDelay;

	public CpAnimationCardView(Context context) {
		super(context);

		paint.setFilterBitmap(true);

		// Delay in milliseconds between re-posts of CardsRunnable: 15 on Honeycomb and later, 0
		// before.
		animationDelay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 15 : 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		for (int i = 0, size = cards.size(); i < size; ++i) {
			canvas.save();
			CpAnimationCardView$Card card = cards.get(i);
			// Cards are drawn in list order, so later cards cover earlier ones, and each card
			// stretches the shared scaled bitmap into its own bounds.
			canvas.drawBitmap(scaledBitmap, null, card.bounds, paint);
			canvas.restore();
		}

		if (buttonsVisible) {
			// Index 0 of each button array is the normal image and index 1 the pressed one.
			canvas.drawBitmap(leftButtonBitmaps[leftPressed ? 1 : 0], null, leftButtonRect, paint);
			canvas.drawBitmap(rightButtonBitmaps[rightPressed ? 1 : 0], null, rightButtonRect, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (buttonsVisible) {
			final int action = event.getActionMasked();
			final int x = (int) event.getX();
			final int y = (int) event.getY();
			if (action == MotionEvent.ACTION_DOWN) {
				if (leftButtonRect.contains(x, y)) {
					leftPressed = true;
					invalidate();
				} else if (rightButtonRect.contains(x, y)) {
					rightPressed = true;
					invalidate();
				}
			} else if (action == MotionEvent.ACTION_MOVE) {
				// Dragging out of a pressed button cancels that press, so a later release does
				// nothing.
				if (leftPressed && !leftButtonRect.contains(x, y)) {
					leftPressed = false;
					invalidate();
				} else if (rightPressed && !rightButtonRect.contains(x, y)) {
					rightPressed = false;
					invalidate();
				}
			} else if (action == MotionEvent.ACTION_UP) {
				// A release counts as a click only if the press survived every move, and it hides
				// both buttons before acting.
				if (leftPressed) {
					buttonsVisible = false;
					leftPressed = false;
					invalidate();
					if (onButtonClickListener != null) {
						onButtonClickListener.onButtonClick();
					}
				} else if (rightPressed) {
					buttonsVisible = false;
					rightPressed = false;
					// Gathers every card back to the centre cell, then posts the loop, which deals
					// the grid again and shows the buttons once it settles.
					cardsRunnable.shuffleCards();
					post(cardsRunnable);
				}
			} else {
				leftPressed = rightPressed = false;
				invalidate();
			}
		}

		// Every event is consumed, even while the buttons are hidden.
		return true;
	}

	/** Shows the card and deals it once the view has its size (CpAnimationCardView$1 sets up and starts the loop). */
	public void setCardImage(Bitmap bitmap) {
		setVisibility(View.VISIBLE);
		post(new CpAnimationCardView$1(this, bitmap));
	}

	public void setOnButtonClickListener(CpAnimationCardView$OnButtonClickListener onButtonClickListener) {
		this.onButtonClickListener = onButtonClickListener;
	}
}
