/*
 * Bus event describing what happened on an alert dialog: a positive or negative button press, or a
 * cancel, together with the dialog it came from. Receivers match it to a specific
 * AlertDialogFragment with isFromDialog.
 */
package jp.quatenex.linefortune.android.event;

import android.content.DialogInterface;

import jp.quatenex.linefortune.android.fragment.AlertDialogFragment;

public class AlertDialogEvent {

    private DialogInterface dialogInterface;
    private Type type;

    public AlertDialogEvent(final DialogInterface dialogInterface, final Type type){
        this.dialogInterface = dialogInterface;
        this.type = type;
    }

    public final boolean isPositive() {
        return type == Type.POSITIVE;
    }

    /**
     * どのAlertDialogFragmentから発せられたイベントかを判別する
     */
    public final boolean isFromDialog(AlertDialogFragment alertDialogFragment){
        // A null fragment never matches. The comparison is by identity against the fragment's
        // current dialog, so an event from a different dialog instance does not match.
        if(alertDialogFragment == null){
            return false;
        }
        return dialogInterface == alertDialogFragment.getDialog();
    }

    public final boolean isNegative() {
        return type == Type.NEGATIVE;
    }

    /**
     * CANCEL has no predicate of its own; isPositive and isNegative are both false for it.
     */
    public enum Type {
        POSITIVE,
        NEGATIVE,
        CANCEL
    }
}
