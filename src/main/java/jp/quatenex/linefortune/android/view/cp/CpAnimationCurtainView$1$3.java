/*
 * Posted to the UI thread once the last frame has played after a stop; it reports the end, then
 * clears the image.
 */
package jp.quatenex.linefortune.android.view.cp;

class CpAnimationCurtainView$1$3
    implements Runnable
{
	final CpAnimationCurtainView$1 owner;

    CpAnimationCurtainView$1$3(CpAnimationCurtainView$1 owner)
    {
    	this.owner = owner;
    }

    public void run()
    {
        owner.owner.animationListener.onAnimationEnd();
        owner.owner.setImageBitmap(null);
    }
}
