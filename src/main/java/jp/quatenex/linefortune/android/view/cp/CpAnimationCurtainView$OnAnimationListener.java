/*
 * Both callbacks are posted through the view's Handler: the start when frame 22 is reached, the
 * end after the last frame or from abort.
 */
package jp.quatenex.linefortune.android.view.cp;

public interface CpAnimationCurtainView$OnAnimationListener
{

	public abstract void onAnimationStart();

	public abstract void onAnimationEnd();
}
