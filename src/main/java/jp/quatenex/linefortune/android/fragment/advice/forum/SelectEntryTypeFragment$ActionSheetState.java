/*
 * States the entry-type sheet reports: shown, cancelled, moved on, or failed.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

public enum SelectEntryTypeFragment$ActionSheetState {
    SHOW,
    CANCELED,
    PROCEED,
    ERROR
}
