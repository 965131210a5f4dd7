/*
 * Fired when the check button is released, after the buttons have been hidden.
 */
package jp.quatenex.linefortune.android.view.cp;

public interface CpAnimationCardView$OnButtonClickListener
{

    public abstract void onButtonClick();
}
