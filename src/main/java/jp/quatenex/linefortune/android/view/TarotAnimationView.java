/*
 * Runs a tarot card picking screen. Cards fly in from the right edge and settle into nine stacks
 * of three. The user then taps a stack's top card or the shuffle button, and the chosen card moves
 * to the top centre, flips to show the face given to setSelectedFace, and the whole view fades
 * out. Bitmaps and sizes are built once in initLayout, after the view has a size. CardsRunnable
 * and CardSelectRunnable drive the frames by reposting themselves and changing the package-private
 * fields here, which onDraw reads. Touches are ignored until CardsRunnable sets ready, and
 * setSelectedFace must run first because it creates selectedCard and starts the deal.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TarotItemResultActivity;
import jp.quatenex.linefortune.android.analytics.Action;
import jp.quatenex.linefortune.android.analytics.Category;
import jp.quatenex.linefortune.android.analytics.EasyTrackerUtils;
import jp.quatenex.linefortune.android.analytics.GA;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class TarotAnimationView extends View {
    /**
     * Milliseconds between frames for both animation runnables: 15 from Honeycomb on, otherwise 0,
     * so frames are reposted with no added delay.
     */
    final int frameDelay;

    /**
     * Pixel geometry set by initLayout and read by the runnables to place cards; all of it stays 0
     * until the view has been laid out.
     */
    int leftMargin;
    int topMargin;
    int cardGap;
    int cardWidth;
    int cardHeight;
    // Stack offset for card drawing
    int stackOffset;

    private Paint paint;

    private Bitmap cardBackBitmap;
    private Bitmap cardFaceBitmap;
    private Bitmap bottomBitmap;
    private Rect bottomRect;
    private Bitmap[] shuffleBitmaps;
    private Rect shuffleRect;

    /**
     * Created in initLayout; this one instance deals, lays out and reshuffles the cards, and is
     * reposted for each frame.
     */
    private TarotAnimationView$CardsRunnable cardsRunnable;
    int moveStep;

    /**
     * Card list in draw order, so later entries are painted over earlier ones. Once dealt it holds
     * 27 cards, and indices 3k, 3k+1 and 3k+2 form one stack with 3k+2 on top.
     */
    ArrayList<TarotAnimationView$Card> cards;
    /**
     * True only while the cards rest in the grid and the view accepts taps; it is cleared on a
     * card pick or a shuffle.
     */
    boolean ready;

    private boolean shufflePressed;
    /**
     * Index into cards of the top card under the finger, or -1; onDraw lifts that card by
     * stackOffset.
     */
    int pressedIndex;
    /**
     * Horizontal scale of the selected card, 1.0 at rest; SelectedCard.advanceFlip lowers and
     * raises it to imitate a flip.
     */
    float flipScale;

    /**
     * Created in setSelectedFace and null until then, so onDraw skips it before that.
     */
    TarotAnimationView$SelectedCard selectedCard;
    /**
     * Set by the fade-out listener once the picked card has been shown and the view hidden.
     */
    boolean finished;

    public TarotAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setFilterBitmap(true);
        cards = new ArrayList<TarotAnimationView$Card>();
        ready = false;

        shufflePressed = false;
        pressedIndex = -1;
        flipScale = 1.0f;
        finished = false;

        // Delay between animation frames
        frameDelay = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? 15 : 0;
    }

    /**
     * Needs the view's final width and height, so it runs from onLayout, or from setSelectedFace
     * once the view has a size; the cardBackBitmap null checks make it run once.
     */
    private void initLayout() {
        // Responsive card sizes
        leftMargin = ViewUtils.dpToPx(8.0f);
        topMargin = ViewUtils.dpToPx(6.0f);
        cardGap = ViewUtils.dpToPx(1.0f);

        Bitmap tmp = BitmapFactory.decodeResource(getResources(), R.drawable.card_back_btn);
        // Three columns share the width left after both margins and two gaps. Example: width 720
        // with margins of 16 px and gaps of 2 px gives (720 - 36) / 3 = 228.
        cardWidth = (getWidth() - (leftMargin * 2 + cardGap * 2)) / 3;
        // Keeps the bitmap's aspect ratio: a 150 x 250 source at width 228 gives 250 * 228 / 150 =
        // 380, and stackOffset then becomes 380 / 40 = 9.
        cardHeight = tmp.getHeight() * cardWidth / tmp.getWidth();
        stackOffset = cardHeight / 40;
        // Reuses the decoded bitmap when it already has the card size; otherwise only the scaled
        // copy is kept and the source is recycled.
        if (tmp.getWidth() == cardWidth && tmp.getHeight() == cardHeight) {
            cardBackBitmap = tmp;
        } else {
            cardBackBitmap = Bitmap.createScaledBitmap(tmp, cardWidth, cardHeight, false);
            tmp.recycle();
        }

        // Bottom image
        bottomBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.curtain);
        // Curtain image at its natural size, centred horizontally and aligned to the bottom edge.
        bottomRect = new Rect((getWidth() - bottomBitmap.getWidth()) / 2,
                              getHeight() - bottomBitmap.getHeight(),
                              (getWidth() - bottomBitmap.getWidth()) / 2 + bottomBitmap.getWidth(),
                              getHeight() - bottomBitmap.getHeight() + bottomBitmap.getHeight());

        shuffleBitmaps = new Bitmap[2];
        shuffleBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.shuffle_btn_left);
        shuffleBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.shuffle_btn_left_touch);
        // Shuffle button at the unpressed bitmap's size, 14 dp from the right and 11 dp from the
        // bottom; both button states are drawn into this same rectangle.
        shuffleRect = new Rect(getWidth() - ViewUtils.dpToPx(14.0f) - shuffleBitmaps[0].getWidth(),
                               getHeight() - ViewUtils.dpToPx(11.0f) - shuffleBitmaps[0].getHeight(),
                               getWidth() - ViewUtils.dpToPx(14.0f) - shuffleBitmaps[0].getWidth() + shuffleBitmaps[0].getWidth(),
                               getHeight() - ViewUtils.dpToPx(11.0f) - shuffleBitmaps[0].getHeight() + shuffleBitmaps[0].getHeight());

        // Movement distance per frame
        moveStep = getWidth() / 30;

        // Built last, after the sizes it reads have been set.
        cardsRunnable = new TarotAnimationView$CardsRunnable(this);
    }

    /**
     * Starts the animation: stores the face shown after the flip, sizes the selected card from the
     * face bitmap and posts the first deal frame.
     */
    public final void setSelectedFace(Bitmap face) {
        if (cardBackBitmap == null) {
            if (getWidth() == 0) {
                // Not laid out yet; onLayout starts the animation with this face
                cardFaceBitmap = face;
                return;
            }
            // Initialize graphics and shuffle the cards
            initLayout();
        }

        cardFaceBitmap = face;

        // The face bitmap's width sets the selected card's final width; its height follows the
        // card aspect ratio.
        selectedCard = new TarotAnimationView$SelectedCard(this, cardFaceBitmap.getWidth());

        post(cardsRunnable);
    }

    public final boolean isFinished() {
        return finished;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the deal and shuffle loop; cardsRunnable is null if initLayout never ran.
        if (cardsRunnable != null) {
            removeCallbacks(cardsRunnable);
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws the stacked cards first, then the selected card, the curtain and the shuffle
        // button, so each later layer covers the earlier ones.
        for (int i = 0, count = cards.size(); i < count; i++) {
            canvas.save();

            // Draw pressed card up
            if (i == pressedIndex) {
                canvas.translate(0, -stackOffset);
            }

            // Draw card background
            TarotAnimationView$Card card = cards.get(i);
            canvas.drawBitmap(cardBackBitmap, null, card.bounds, paint);

            canvas.restore();
        }

        // Draw selected card
        if (selectedCard != null) {
            // The pivot is the canvas's horizontal centre, where SelectedCard places the card, so
            // the flip narrows the card about its own middle.
            canvas.save();

            // Scale horizontally
            canvas.scale(flipScale, 1.0f, canvas.getWidth() / 2, 0);

            // Face or back
            if (selectedCard.isFaceVisible()) {
                canvas.drawBitmap(cardFaceBitmap, null, selectedCard.getBounds(), paint);
            } else {
                canvas.drawBitmap(cardBackBitmap, null, selectedCard.getBounds(), paint);
            }

            canvas.restore();
        }

        if (bottomBitmap != null) {
            canvas.drawBitmap(bottomBitmap, null, bottomRect, paint);
        }

        // The shuffle button appears only while taps are accepted.
        if (ready) {
            int shuffleIndex = shufflePressed ? 1 : 0;
            canvas.drawBitmap(shuffleBitmaps[shuffleIndex], null, shuffleRect, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Skipped in the layout editor; the guard keeps later layout passes from reloading the
        // bitmaps.
        if (cardBackBitmap == null && !isInEditMode()) {
            // Initialize graphics and shuffle the cards
            initLayout();
            if (cardFaceBitmap != null) {
                setSelectedFace(cardFaceBitmap);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while cards are moving or after a pick, but the event is still
        // consumed.
        if (ready) {
            final int action = event.getActionMasked();
            final int x = (int) event.getX();
            final int y = (int) event.getY();

            if (action == MotionEvent.ACTION_DOWN) {
                // Select card index on down event
                for (int i = 0; i < 9; i++) {
                    // Only the top card of each of the nine stacks (indices 2, 5, ..., 26) can be
                    // tapped; this relies on all 27 cards being present, which holds whenever
                    // ready is true.
                    int index = i * 3 + 2;
                    if (cards.get(index).containsPoint(x, y)) {
                        // Down event selects card
                        GA.trackClassEvent(getContext(), TarotItemResultActivity.class, Category.TAROT_CARD, Action.TAP);
                        pressedIndex = index;
                        invalidate();
                        break;
                    }
                }

                if (shuffleRect.contains(x, y)) {
                    // Down event on shuffle button
                    GA.trackClassEvent(getContext(), TarotItemResultActivity.class, Category.SHUFFLE, Action.TAP);
                    shufflePressed = true;

                    invalidate();
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Sliding off the pressed target cancels it, so a later ACTION_UP selects nothing.
                if (pressedIndex != -1 && !cards.get(pressedIndex).containsPoint(x, y)) {
                    // Move event outside the pressed card selects nothing
                    pressedIndex = -1;
                    // Need visual confirmation
                    invalidate();
                } else if (shufflePressed && !shuffleRect.contains(x, y)) {
                    // Move event outside shuffle
                    shufflePressed = false;
                    // Need visual confirmation
                    invalidate();
                }
            } else if (action == MotionEvent.ACTION_UP) {
                // A pick needs the finger to lift on the same card it pressed. ready is cleared so
                // no further touch can start a second pick while CardSelectRunnable runs.
                if (pressedIndex != -1 && cards.get(pressedIndex).containsPoint(x, y)) {
                    EasyTrackerUtils.sendEvent("tarot_card_list", "click", "card");
                    // Up event on the pressed card selects it
                    ready = false;
                    // Select real card
                    post(new TarotAnimationView$CardSelectRunnable(this));
                } else if (shufflePressed) {
                    // Up event after pressing shuffle reshuffles the cards
                    ready = false;
                    // Reset state
                    pressedIndex = -1;
                    shufflePressed = false;

                    // Rearrange cards, then post runnable
                    cardsRunnable.shuffleCards();
                    post(cardsRunnable);
                }
            } else {
                // Reset state on cancel
                pressedIndex = -1;
                shufflePressed = false;
                invalidate();
            }
        }

        // Always claims the gesture, so MOVE and UP events keep arriving after DOWN.
        return true;
    }
}
