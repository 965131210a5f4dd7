/*
 * Host activities implement this to hear when the bonus dialog's OK is pressed.
 */
package jp.quatenex.linefortune.android.fragment;

public interface BonusDialogFragment$BonusDialogListener {
    public void onOkButtonClick();
}
