/*
 * Draws an on/off switch from a track drawable and a thumb drawable. One alpha value, from 0 for
 * off to 255 for on, sets both the track's opacity and the thumb's horizontal position. Toggling
 * flips checked and posts a runnable that steps alpha 32 per frame every 10 ms toward the new end,
 * redrawing each time, until it reaches 0 or 255. setEnabledDefault jumps straight to the end
 * value without animating.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import jp.quatenex.linefortune.android.R;

public class SwitchView extends View implements View.OnClickListener {

	private Drawable trackDrawable;
	private Drawable thumbDrawable;
	boolean checked = false;
	/**
	 * 0 is fully off and 255 is fully on; onDraw turns this value into both opacity and thumb
	 * position.
	 */
	int alpha = 255;

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwitchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Styleable index 0 is clickable, 1 is thumb, 2 is track and 3 is background; each falls
		// back to a built-in default.
		TypedArray typedAttr = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
		setBackgroundResource(typedAttr.getResourceId(3, 2130837827));
		trackDrawable = getResources().getDrawable(typedAttr.getResourceId(2, 2130837828));
		thumbDrawable = getResources().getDrawable(typedAttr.getResourceId(1, 2130837826));
		boolean clickable = typedAttr.getBoolean(0, true);
		typedAttr.recycle();
		// When clickable is false, the state changes only through turnOn, turnOff or
		// setEnabledDefault.
		if (clickable) {
			setOnClickListener(this);
		}
		// Starting at 0 makes the first drawing match checked being false.
		alpha = 0;
	}

	private void startAnimation() {
		// Removing the pending runnable first keeps fast repeated toggles from running two step
		// chains that would move alpha twice per frame.
		removeCallbacks(animationRunnable);
		post(animationRunnable);
	}

	/**
	 * ON状態にする
	 */
	public final void turnOn() {
		checked = true;
		startAnimation();
	}

	/**
	 * OFF状態にする
	 */
	public final void turnOff() {
		checked = false;
		startAnimation();
	}

	/**
	 * チェックされているかを返す
	 * 
	 * @return チェックされてたらtrue
	 */
	public final boolean isChecked() {
		return checked;
	}

	@Override
	public void onClick(View v) {
		checked = !checked;
		startAnimation();
	}

	private final Runnable animationRunnable = new Runnable() {

		@Override
		public void run() {
			// checked is read on every step, so a toggle in the middle of an animation reverses it
			// from the current alpha.
			boolean checked = SwitchView.this.checked;
			SwitchView.this.alpha += checked ? 32 : -32;
			// From 0, turning on goes 32, 64 and so on up to 256, which is clamped to 255; that is
			// 8 steps about 10 ms apart.
			SwitchView.this.alpha = checked ? Math.min(SwitchView.this.alpha, 255) : Math.max(SwitchView.this.alpha, 0);
			invalidate();
			if (checked && SwitchView.this.alpha < 255 || !checked && SwitchView.this.alpha > 0) {
				SwitchView.this.postDelayed(this, 10);
			}
		}
	};

	@Override
	protected void onDraw(android.graphics.Canvas canvas) {
		super.onDraw(canvas);
		trackDrawable.setAlpha(alpha);
		trackDrawable.setBounds(0, 0, getWidth(), getHeight());
		trackDrawable.draw(canvas);
		// The thumb moves across the track in whole steps of alpha / 32
		int bw = (int) ((float) ((getWidth() - thumbDrawable.getIntrinsicWidth()) / 7) * (alpha / 32));
		thumbDrawable.setBounds(bw, 0, bw + thumbDrawable.getIntrinsicWidth(), thumbDrawable.getIntrinsicHeight());
		thumbDrawable.draw(canvas);
	};

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's specs are ignored: the size is always the track's intrinsic width by the
		// thumb's intrinsic height.
		super.onMeasure(MeasureSpec.makeMeasureSpec(trackDrawable.getIntrinsicWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(thumbDrawable.getIntrinsicHeight(), MeasureSpec.EXACTLY));
	};

	/**
	 * Nothing is removed from the queue, so a step already posted keeps moving alpha toward the
	 * new checked value.
	 */
	public void setEnabledDefault(boolean enabled) {
		checked = enabled;
		alpha = enabled ? 255 : 0;
		invalidate();
	}
}
