/*
 * ViewPager that swaps in a CustomDurationScroller by reflection, so that page changes made in
 * code can be given a duration factor. It also records whether a finger is currently down.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

public class CustomViewPager extends ViewPager {

	public static final double AUTO_MOVE_DURATION_FACTOR = 3.5;

	private CustomDurationScroller mScroller = null;
	private boolean mIsTouching;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		postInitViewPager();
	}

	public CustomViewPager(Context context) {
		super(context);
		postInitViewPager();
	}

	/**
	 * Replaces ViewPager's private mScroller with a CustomDurationScroller that uses ViewPager's
	 * own static interpolator. Any reflection failure is swallowed and leaves mScroller null. Both
	 * constructors run this step.
	 */
	private void postInitViewPager() {
		try {
			final Field scrollerField = ViewPager.class
					.getDeclaredField("mScroller");
			scrollerField.setAccessible(true);

			final Field interpolatorField = ViewPager.class
					.getDeclaredField("sInterpolator");
			interpolatorField.setAccessible(true);

			mScroller = new CustomDurationScroller(getContext(),
					(Interpolator) interpolatorField.get(null));
			scrollerField.set(this, mScroller);
		} catch (Exception e) {
			// nop
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent pMotionEvent) {
		// ACTION_DOWN sets the flag, UP or CANCEL clears it, and all other actions leave it as it
		// is.
		switch (pMotionEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mIsTouching = true;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			mIsTouching = false;
			break;
		}
		return super.dispatchTouchEvent(pMotionEvent);
	}

	public boolean isTouching() {
		return mIsTouching;
	}

	/**
	 * The factor applies to this one call only and is reset to 1.0 right after, so later scrolls
	 * run at normal scale. This needs mScroller to be set, as it is after either
	 * constructor succeeds.
	 */
	public void setCurrentItem(int pPageIndex, boolean pIsAnimated,
			double pDurationFactor) {
		mScroller.setDurationScale(pDurationFactor);
		super.setCurrentItem(pPageIndex, pIsAnimated);
		mScroller.setDurationScale(1.0);
	}

}
