/*
 * Setup runnable, meant to run once the view has its size. It derives card and button geometry
 * from the view's width and height, decodes both button image pairs, scales the card bitmap to one
 * grid cell and then posts a new CardsRunnable. onDraw, onTouchEvent and CardsRunnable all read
 * the fields it writes, so the loop is started only after every value is set.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ViewUtils;

class CpAnimationCardView$1 implements Runnable {
    final Bitmap bitmap;
    final CpAnimationCardView view;
    
	CpAnimationCardView$1(CpAnimationCardView view, Bitmap bitmap)
    {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
    	view.cardPadding = ViewUtils.dpToPx(8f);
		view.topMargin = ViewUtils.dpToPx(28f);
		view.cardSpacing = ViewUtils.dpToPx(1f);

		view.leftButtonBitmaps = new Bitmap[2];
        view.leftButtonBitmaps[0] = BitmapFactory.decodeResource(view.getResources(), R.drawable.icon_check);
        view.leftButtonBitmaps[1] = BitmapFactory.decodeResource(view.getResources(), R.drawable.icon_check_pressed);
        // The check button is centred horizontally, with its bottom edge 6dp above the bottom of
        // the view.
        int left = (view.getWidth() - view.leftButtonBitmaps[0].getWidth()) / 2;
        int top = view.getHeight() - ViewUtils.dpToPx(6f) - view.leftButtonBitmaps[0].getHeight();
        int right = left + view.leftButtonBitmaps[0].getWidth();
        int bottom = top + view.leftButtonBitmaps[0].getHeight();
        view.leftButtonRect = new Rect(left, top, right, bottom);
        
        view.rightButtonBitmaps = new Bitmap[2];
        view.rightButtonBitmaps[0] = BitmapFactory.decodeResource(view.getResources(), R.drawable.icon_refresh);
        view.rightButtonBitmaps[1] = BitmapFactory.decodeResource(view.getResources(), R.drawable.icon_refresh_pressed);
        // The refresh button sits 14dp in from the right edge and 8dp up from the bottom.
        left = view.getWidth() - ViewUtils.dpToPx(14f) - view.rightButtonBitmaps[0].getWidth();
        top = view.getHeight() - ViewUtils.dpToPx(8f) - view.rightButtonBitmaps[0].getHeight();
        right = left + view.rightButtonBitmaps[0].getWidth();
        bottom = top + view.rightButtonBitmaps[0].getHeight();
        view.rightButtonRect = new Rect(left, top, right, bottom);

        // Pixels a card moves per frame, e.g. a width of 720 gives 24.
        view.moveSpeed = view.getWidth() / 30;
        
        view.cardsRunnable = new CpAnimationCardView$CardsRunnable(view);
        // Three columns share the width left after two paddings and two gaps, e.g. width 720,
        // padding 16 and spacing 2 give (720 - 36) / 3 = 228.
        view.cardWidth = (view.getWidth() - (view.cardPadding * 2 + view.cardSpacing * 2)) / 3;
        // Keeps the source bitmap's aspect ratio at the new width.
        view.cardHeight = (view.cardWidth * bitmap.getHeight()) / bitmap.getWidth();
        // Vertical shift between the stacked cards in one cell, 1/40 of a card's height.
        view.stepOffset = view.cardHeight / 40;

        view.scaledBitmap = Bitmap.createScaledBitmap(bitmap, view.cardWidth, view.cardHeight, false);

        view.post(view.cardsRunnable);
    }
}
