/*
 * Two-state flag whose toParam maps ON to "1" and anything else to "0".
 */
package jp.quatenex.linefortune.android.model.constants;

public enum Commit {
    ON, OFF;

    public final String toParam() {
        return this == ON ? "1" : "0";
    }
}
