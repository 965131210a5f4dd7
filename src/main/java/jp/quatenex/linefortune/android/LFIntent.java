/*
 * Intent conventions of the older screens: how a screen is opened (and closed again), whose code
 * doubles as the request code.
 */
package jp.quatenex.linefortune.android;

public final class LFIntent {

    private LFIntent() {
    }

    public enum TransitionType {
        MODAL(1), SLIDE(2);

        private final int transitionCode;

        TransitionType(int transitionCode) {
            this.transitionCode = transitionCode;
        }

        public int getTransitionCode() {
            return transitionCode;
        }
    }
}
