/*
 * FrameLayout that reacts when either of two animations it holds ends. When the reset animation
 * ends, the content layout's animation is cleared. When the close animation ends, the hosting
 * activity is finished with a modal transition. Animations are matched by reference, so only those
 * exact instances trigger an action.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.activity.BaseActivity;

public class PullToCloseLayout extends FrameLayout implements Animation.AnimationListener {

	private PullToCloseLayout$EnablePullChecker enablePullChecker;

	private Animation resetAnimation;
	private Animation closeAnimation;

	private FrameLayout contentLayout;
	
	public PullToCloseLayout(Context context) {
		this(context, null);
	}

	public PullToCloseLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		if(animation == resetAnimation){
			this.contentLayout.clearAnimation();
		}else if(animation == closeAnimation){
	        Context context = getContext();
	        // Only a BaseActivity host is closed; any other Context makes the close animation end
	        // with no effect. Result 201 is set before finishing, and overridePendingTransition(0,
	        // 0) turns off the system transition animation.
	        if (context instanceof BaseActivity) {
	            BaseActivity activity = (BaseActivity)context;
	            activity.setResult(201);
	            activity.finish(LFIntent.TransitionType.MODAL);
	            activity.overridePendingTransition(0, 0);
	        }
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	public void setEnablePullChecker(PullToCloseLayout$EnablePullChecker enablePullChecker) {
		this.enablePullChecker = enablePullChecker;
	}

}
