/*
 * Frame loop that deals 27 cards into a 3x3 grid of three-card stacks. Each run spawns cards at
 * the right edge, two every 40 ms, and moves each due card up to moveSpeed pixels toward its
 * target. It keeps re-posting itself while anything moves. Once all cards rest, it assigns grid
 * targets once, runs until they settle, then shows the buttons and stops posting.
 */
package jp.quatenex.linefortune.android.view.cp;

import java.util.Iterator;
import java.util.Random;

class CpAnimationCardView$CardsRunnable
    implements Runnable
{

    final CpAnimationCardView view;
    private int remainingCards;
    private long nextSpawnTime;
    private boolean arranging;

    CpAnimationCardView$CardsRunnable(CpAnimationCardView view)
    {
    	this.view = view;
    	// The grid pass takes exactly 27 cards from the list: three for each of the eight outer
    	// cells and three for the centre.
    	remainingCards = 27;
        nextSpawnTime = 0;
        arranging = false;
    }

    final void shuffleCards()
    {
        int cardX = view.cardPadding + (view.cardSpacing + view.cardWidth);
        int bottom = view.topMargin + view.cardHeight;
        for(Iterator<CpAnimationCardView$Card> iterator = view.cards.iterator(); iterator.hasNext();)
        {
            CpAnimationCardView$Card cardA = iterator.next();
            cardA.setTarget(cardX, bottom);
        }

        Random random = new Random();
        // Index is 0, 3, ..., 24. Moving that stack to the end of the list draws it on top and
        // sends it to the first cell filled in the next arrangement, the bottom-right one.
        int idx = random.nextInt(9) * 3;
        CpAnimationCardView$Card cardA = view.cards.get(idx);
        CpAnimationCardView$Card cardB = view.cards.get(idx + 1);
        CpAnimationCardView$Card cardC = view.cards.get(idx + 2);
        view.cards.remove(cardA);
        view.cards.remove(cardB);
        view.cards.remove(cardC);
        view.cards.add(cardA);
        view.cards.add(cardB);
        view.cards.add(cardC);
        // With this cleared, the next run that finds every card at rest deals the grid again
        // instead of showing the buttons.
        arranging = false;
    }

    @Override
    public void run()
    {
        int x;
        int y;
        double distance;
        long now = System.currentTimeMillis();
        // The 40 ms gate spaces the pairs out; spawning stops once the deck count reaches zero.
        if(remainingCards > 0 && nextSpawnTime < now)
        {
            for(int i = 0; i < 2; i++)
            {
                // New cards start at the right edge at centre-row height and head for the centre
                // column.
                CpAnimationCardView$Card newCard = new CpAnimationCardView$Card(view, view.getWidth(), view.topMargin + view.cardHeight, view.cardWidth, view.cardHeight);
                newCard.setTarget(view.cardPadding + view.cardWidth, view.topMargin + view.cardHeight);
                view.cards.add(newCard);
                // The deck count is odd, so the last pass creates a single card.
                if(--remainingCards == 0)
                    break;
            }

            nextSpawnTime = now + 40L;
        }
        boolean moving = false;
        for(Iterator<CpAnimationCardView$Card> iterator1 = view.cards.iterator(); iterator1.hasNext();)
        {
            CpAnimationCardView$Card card = iterator1.next();
            // A card still waiting out its delay counts as moving, which keeps the loop posting
            // until it has arrived.
            boolean cardMoving = !(card.bounds.left == card.targetX && card.bounds.top == card.targetY);
            if(cardMoving && card.startTime <= System.currentTimeMillis())
            {
                int xDiff = card.targetX - card.bounds.left;
                int yDiff = card.targetY - card.bounds.top;
                distance = Math.sqrt(xDiff * xDiff + yDiff * yDiff);
                // Within one step of the target, the card snaps onto it, so it never overshoots.
                // Otherwise it moves moveSpeed pixels along the straight line, e.g. diff (30, 40),
                // distance 50 and speed 10 give a step of (6, 8).
                if(Math.abs(distance) < card.view.moveSpeed)
                {
                    card.bounds.offsetTo(card.targetX, card.targetY);
                } else
                {
                    x = card.bounds.left + (int)((xDiff * card.view.moveSpeed) / distance);
                    y = card.bounds.top + (int)((yDiff * card.view.moveSpeed) / distance);
                    card.bounds.offsetTo(x, y);
                }
            }
            moving = moving || cardMoving;
        }

        if(!moving && remainingCards <= 0)
        {
            if(!arranging)
            {
                // deal three stacked cards to each cell of the 3x3 grid, the center cell last
                int size = view.cards.size();
                int offset;
                int i = size - 1;
                offset = 0;
                // Walks rows 2 to 0 and columns 2 to 0, taking cards from the end of the list.
                // Each outer cell gets three cards shifted down by stepOffset, with delays rising
                // 50 ms per card, from 0 to 1150 ms over 24 cards.
                for(int wx = 2; wx >= 0; wx--)
                {
                    for(int h = 2; h >= 0; h--)
                    {
                        if(wx != 1 || h != 1)
                        {
                            x = view.cardPadding + (view.cardWidth + view.cardSpacing) * h;
                            y = view.topMargin + view.cardHeight * wx;
                            CpAnimationCardView$Card card1 = view.cards.get(i--);
                            card1.setTarget(x, y);
                            int j = offset + 1;
                            card1.setDelay(offset * 50);
                            CpAnimationCardView$Card card2 = view.cards.get(i--);
                            card2.setTarget(x, y + view.stepOffset);
                            offset = j + 1;
                            card2.setDelay(j * 50);
                            CpAnimationCardView$Card card3 = view.cards.get(i--);
                            card3.setTarget(x, y + view.stepOffset * 2);
                            card3.setDelay(offset * 50);
                            offset++;
                        }
                    }

                }

                // The three cards left at list indices 2, 1 and 0 form the centre stack, each with
                // a flat 50 ms delay.
                x = view.cardPadding + (view.cardWidth + view.cardSpacing);
                y = view.topMargin + view.cardHeight;
                CpAnimationCardView$Card card4 = view.cards.get(i--);
                card4.setTarget(x, y);
                card4.setDelay(50L);
                CpAnimationCardView$Card card5 = view.cards.get(i--);
                card5.setTarget(x, y + view.stepOffset);
                card5.setDelay(50L);
                CpAnimationCardView$Card card6 = view.cards.get(i--);
                card6.setTarget(x, y + view.stepOffset * 2);
                card6.setDelay(50L);
                arranging = true;
                // One more pass is needed so that the new targets register as movement.
                view.postDelayed(this, view.animationDelay);
            } else
            {
                // No re-post here, so the loop ends until shuffleCards and a new post restart it.
                view.buttonsVisible = true;
            }
        } else
        {
            view.postDelayed(this, view.animationDelay);
        }
        view.invalidate();
    }
}
