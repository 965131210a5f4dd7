/*
 * Drives the deal and shuffle animation, one frame per run. While cards remain, it adds two every
 * 40 ms at the right edge, all aimed at the middle cell, and every frame it steps each due card
 * toward its target. When every card has arrived, it gives them grid targets with staggered delays
 * and keeps going; when those arrive too, it sets view.ready. shuffleCards rewinds it to the
 * gathering phase and reuses the existing cards.
 */
package jp.quatenex.linefortune.android.view;

import java.util.Random;

class TarotAnimationView$CardsRunnable implements Runnable {
    final TarotAnimationView view;
    /**
     * Cards still to deal; it starts at 27 and stays 0 after the first deal, so a shuffle never
     * spawns new cards.
     */
    private int remainingCards;
    private long nextSpawnTime;
    /**
     * False until grid targets have been assigned for the current round; it tells the
     * end-of-motion branch whether to lay out the grid or to finish.
     */
    private boolean reshuffled;

    TarotAnimationView$CardsRunnable(TarotAnimationView owner) {
        this.view = owner;
        remainingCards = 27;
        nextSpawnTime = 0;
        reshuffled = false;
    }

    final void shuffleCards() {
        // Reset card layout
        int leftMargin = view.leftMargin + (view.cardWidth + view.cardGap);
        int topMargin = view.topMargin + view.cardHeight;

        // Go through the cards list
        for (TarotAnimationView$Card card: view.cards) {
            card.setTarget(leftMargin, topMargin);
        }

        // Select 3 random cards and rearrange
        int startIndex = new Random().nextInt(9) * 3;
        TarotAnimationView$Card card1 = view.cards.get(startIndex);
        TarotAnimationView$Card card2 = view.cards.get(startIndex + 1);
        TarotAnimationView$Card card3 = view.cards.get(startIndex + 2);

        view.cards.remove(card1);
        view.cards.remove(card2);
        view.cards.remove(card3);

        view.cards.add(card1);
        view.cards.add(card2);
        view.cards.add(card3);

        // Makes the next settled frame lay out the grid again instead of setting ready.
        reshuffled = false;
    }

    @Override
    public void run() {
        final long currentTime = System.currentTimeMillis();

        // Move cards
        boolean needFollowUp = false;

        // Spawn new cards until we run out
        if (remainingCards > 0 && nextSpawnTime < currentTime) {
            // Spawn 2 cards at a time
            final int cardsToSpawn = 2;

            // Batches wait 40 ms apart; 27 cards take 14 batches, and the break below makes the
            // last batch add a single card.
            for (int i = 0; i < cardsToSpawn; i++) {
                // Default coordinates (not on screen)
                final int x = view.getWidth();
                final int y = view.cardHeight + view.topMargin;

                // x is the view width, so the card starts just past the right edge at the middle
                // row's height.
                TarotAnimationView$Card card = new TarotAnimationView$Card(view, x, y, view.cardWidth, view.cardHeight);

                int targetX = view.cardWidth + view.cardGap + view.leftMargin;
                int targetY = view.cardHeight + view.topMargin;
                card.setTarget(targetX, targetY);

                view.cards.add(card);

                // Keep track of total cards remaining
                remainingCards--;

                if (remainingCards == 0) {
                    break;
                }
            }

            nextSpawnTime = currentTime + 40;
        }

        // A card whose startTime is still ahead counts as moving, so delayed cards keep the loop
        // alive while standing still.
        for (final TarotAnimationView$Card card: view.cards) {
            // Check if card is already at target
            final boolean arrived = (card.bounds.left == card.targetX &&
                    card.bounds.top == card.targetY);

            if (!arrived) {
                needFollowUp = true;

                if (card.startTime <= System.currentTimeMillis()) {
                    // Move card by an interpolated distance along the cartesian delta
                    final int dx = card.targetX - card.bounds.left;
                    final int dy = card.targetY - card.bounds.top;
                    // Steps are moveStep pixels along the straight line to the target. With
                    // moveStep 24, a card at dx 60, dy 80 (100 px away) moves (14, 19), and a card
                    // closer than 24 px snaps onto the target.
                    final double len = Math.sqrt(dx * dx + dy * dy);

                    if (Math.abs(len) < card.owner.moveStep) {
                        // We can't move more than length, so we move directly to the target
                        card.bounds.offsetTo(card.targetX, card.targetY);
                    } else {
                        // Move one step towards the target
                        card.bounds.offsetTo(card.bounds.left + (int) (card.owner.moveStep * dx / len),
                                card.bounds.top + (int) (card.owner.moveStep * dy / len));
                    }
                }
            }
        }

        // Reached only when nothing is moving and the deal is over; the first time in a round it
        // sets grid targets, the second time it marks the view ready.
        if (!needFollowUp && remainingCards <= 0) {
            // All cards in position

            if (!reshuffled) {
                // No more cards to spawn, lay the stacks out in a grid
                int last = view.cards.size() - 1;

                // last walks down from the end of the list, three cards per stack, and count
                // staggers the cards 50 ms apart.
                int count = 0;

                // Position the stacks around the center
                for (int row = 2; row >= 0; row--) {
                    for (int col = 2; col >= 0; col--) {
                        // Cell (1, 1) is the centre stack, filled afterwards from the three lowest
                        // indices.
                        if (row == 1 && col == 1) {
                            continue;
                        }

                        // In each outer cell the highest of its three indices sits at y and the
                        // next two sit one and two stackOffsets lower; it is drawn last, so it
                        // covers the others. Example: row 2, col 2 takes indices 26, 25, 24 with
                        // delays 0, 50, 100 ms, and the eighth cell ends at index 3 with 1150 ms.
                        int x = (view.cardWidth + view.cardGap) * col + view.leftMargin;
                        int y = view.cardHeight * row + view.topMargin;

                        TarotAnimationView$Card card = view.cards.get(last--);
                        card.setTarget(x, y);
                        card.setDelay(count++ * 50);

                        card = view.cards.get(last--);
                        card.setTarget(x, y + view.stackOffset);
                        card.setDelay(count++ * 50);

                        card = view.cards.get(last--);
                        card.setTarget(x, y + view.stackOffset * 2);
                        card.setDelay(count++ * 50);
                    }
                }

                // Position the center stack
                int x = view.cardWidth + view.cardGap + view.leftMargin;
                int y = view.cardHeight + view.topMargin;

                // Indices 2, 1 and 0 form the centre stack, and all three share a 50 ms delay.
                TarotAnimationView$Card card = view.cards.get(last--);
                card.setTarget(x, y);
                card.setDelay(50);

                card = view.cards.get(last--);
                card.setTarget(x, y + view.stackOffset);
                card.setDelay(50);

                card = view.cards.get(last--);
                card.setTarget(x, y + view.stackOffset * 2);
                card.setDelay(50);

                reshuffled = true;

                // Need one more loop to arrange the cards
                view.postDelayed(this, view.frameDelay);
            } else {
                // Last frame of a round: nothing is reposted, so the loop stops until a shuffle
                // posts it again.
                view.ready = true;
            }
        } else {
            // Continue loop
            view.postDelayed(this, view.frameDelay);
        }

        // Trigger redraw
        view.invalidate();
    }

}
