/*
 * Selects whether onCreate requests a fresh result or a saved one.
 */
package jp.quatenex.linefortune.android.activity.cp;

public enum CpItemResultActivity$ResultType {
    NORMAL, SAVED;
}
