/*
 * Animates a view's layout width from the width it had when this object was built to a fixed
 * target, by rewriting its layout params on each frame and requesting a new layout.
 */
package jp.quatenex.linefortune.android.view.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {

	private View targetView;

	private int targetWidth;
	
	private int startWidth;
	
	public WidthAnimation(View view, int targetWidth) {
		super();
		this.targetView = view;
		this.targetWidth = targetWidth;
		
		// The start width is read once, here, so the view should already be laid out; an
		// unmeasured view reports 0 and the animation grows from 0.
		this.startWidth = targetView.getWidth();
	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation t) {
		
		ViewGroup.LayoutParams params = targetView.getLayoutParams();
		// This is a linear blend, e.g. start 100, target 300 and interpolatedTime 0.25 give 100 +
		// 200 * 0.25 = 150.
		params.width = (int) (this.startWidth + (targetWidth - this.startWidth) * interpolatedTime);
		targetView.requestLayout();
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
