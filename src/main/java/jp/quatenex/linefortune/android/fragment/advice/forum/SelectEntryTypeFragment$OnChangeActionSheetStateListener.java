/*
 * Callback for hosts of the sheet; an implementing activity or target fragment hears every state.
 */
package jp.quatenex.linefortune.android.fragment.advice.forum;

public abstract interface SelectEntryTypeFragment$OnChangeActionSheetStateListener {
    public abstract void onChangeActionSheetState(SelectEntryTypeFragment$ActionSheetState state);
}
