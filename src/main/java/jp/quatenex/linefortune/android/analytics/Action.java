/*
 * Kinds of user action for analytics. Each carries a Japanese label that toString returns in place
 * of the constant name.
 */
package jp.quatenex.linefortune.android.analytics;

public enum Action {

    TAP("タップ"),
    VIEW("表示"),
    SWIPE("スワイプ"),
    SEARCH("サーチ")
    ;

    private String label;

    Action(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
