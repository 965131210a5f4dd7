/*
 * Posted to the UI thread when frame 22 is reached; the ticker checks that the listener is
 * non-null before posting it.
 */
package jp.quatenex.linefortune.android.view.cp;

class CpAnimationCurtainView$1$2
    implements Runnable
{
	final CpAnimationCurtainView$1 owner;

    CpAnimationCurtainView$1$2(CpAnimationCurtainView$1 owner)
    {
    	this.owner = owner;
    }

    public void run()
    {
        owner.owner.animationListener.onAnimationStart();
    }
}
