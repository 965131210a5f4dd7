/*
 * Builds a loading overlay with two parts: a hidden message text near the top, and a centred row
 * holding an animated hourglass and a fixed in-progress label. showMessage drives one timed
 * sequence. The message fades in, then the row fades in, and when the row's fade ends the whole
 * view fades out, becomes GONE and notifies the listener. The hourglass runs its own frame loop.
 * That loop starts the first time the hourglass is laid out and does not depend on showMessage.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class CpAnimationLoadingView extends FrameLayout {

	/**
	 * Holds the caller's text for showMessage; it starts INVISIBLE so nothing shows before that
	 * call.
	 */
	private TextView messageView;
	/**
	 * Stays invisible until showMessage fades it in. The end of its fade-in is what starts the
	 * fade-out of the whole view.
	 */
	private LinearLayout loadingContainer;
	/**
	 * Set through setOnAnimationListener and may stay null, so it is checked before each call.
	 */
	OnAnimationListener listener;

	public CpAnimationLoadingView(Context context) {
		super(context);

		// ViewUtils.dpToPx is only reached outside edit mode, so the layout preview gets no
		// padding, line spacing or top margin, and no hourglass.
		if (!isInEditMode()) {
			setPadding(ViewUtils.dpToPx(20), 0, ViewUtils.dpToPx(20), 0);
		}

		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		if (!isInEditMode()) {
			messageView.setLineSpacing(ViewUtils.dpToPx(3), 1);
		}
		messageView.setVisibility(View.INVISIBLE);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		if (!isInEditMode()) {
			// The 100dp top margin places the message above the row, which is centred in the
			// frame.
			params.setMargins(0, ViewUtils.dpToPx(100), 0, 0);
		}
		params.gravity = Gravity.CENTER_HORIZONTAL;
		messageView.setLayoutParams(params);
		addView(messageView);

		loadingContainer = new LinearLayout(context);
		loadingContainer.setOrientation(LinearLayout.HORIZONTAL);
		loadingContainer.setGravity(Gravity.CENTER_VERTICAL);
		loadingContainer.setVisibility(View.INVISIBLE);

		params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		addView(loadingContainer, params);

		HourGlassView hourGlass = new HourGlassView(context);
		if (!isInEditMode()) {
			LinearLayout.LayoutParams sandClockParams = new LinearLayout.LayoutParams(ViewUtils.dpToPx(24),
					ViewUtils.dpToPx(24));
			loadingContainer.addView(hourGlass, sandClockParams);
		}

		// This is a new local label, not the field. Its text is fixed, and showMessage never
		// changes it.
		TextView messageView = new TextView(context);
		messageView.setText(R.string.TASK_IN_PROGRESS);
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		if (!isInEditMode()) {
			messageParams.leftMargin = ViewUtils.dpToPx(3);
		}
		loadingContainer.addView(messageView, messageParams);
	}

	/**
	 * Shows ten drawables in turn, one every 100 ms. After the last frame it plays
	 * am_wait_for_second on itself and carries on with the next frame when that animation ends.
	 */
	public class HourGlassView extends ImageView {
		/**
		 * Stays null until the first onLayout fills it, so frameTicker must not run before layout.
		 */
		int[] frameIds = null;
		int frameIndex = 0;
		private boolean laidOut = false;
		/**
		 * Set when the index wraps past the last frame; it makes the next tick pause instead of
		 * drawing.
		 */
		boolean cycleComplete = false;
		/**
		 * optionsFactory and skBitmapFactory exist only on Honeycomb and later; a null
		 * skBitmapFactory means every frame goes through setImageResource.
		 */
		Options optionsFactory;
		Bitmap skBitmapFactory = null;
		Runnable frameTicker = new Runnable() {

			@Override
			public void run() {

				// Trace of the wrap: after frames 0 to 9, frameIndex is 10, which is not below 10,
				// so it resets to 0 and the flag is set. Frame 0 is consumed but not drawn. When
				// the pause ends the ticker is posted again and draws frame 1.
				if (frameIndex >= frameIds.length) {
					cycleComplete = true;
					frameIndex = 0;
				}

				final int thisFrameId = frameIds[frameIndex++];

				if (cycleComplete) {
					Animation waitForSecond = AnimationUtils.loadAnimation(HourGlassView.this.getContext(),
							R.anim.am_wait_for_second);
					waitForSecond.setAnimationListener(new AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
						}

						@Override
						public void onAnimationRepeat(Animation animation) {
						}

						@Override
						public void onAnimationEnd(Animation animation) {
							cycleComplete = false;
							post(frameTicker);
						}
					});
					startAnimation(waitForSecond);
				} else {

					// During the pause branch no delayed tick is posted, so only onAnimationEnd
					// restarts the loop. Here the next tick is queued before decoding.
					HourGlassView.this.postDelayed(frameTicker, 100);

					// InBitmap用のBitmapがある場合はそれを再利用してデコードする
					if (skBitmapFactory != null) {
						Bitmap bitmap = null;
						try {
							// The decode writes into the shared inBitmap buffer. An exception is
							// treated the same as a null result.
							bitmap = BitmapFactory.decodeResource(getResources(), thisFrameId, optionsFactory);
						} catch (Exception e) {
						}
						if (bitmap != null) {
							HourGlassView.this.setImageBitmap(bitmap);
						} else {
							// InBitmap機能を使う前提だったので、失敗時にはNG図解放
							HourGlassView.this.setImageResource(thisFrameId);
							skBitmapFactory.recycle();
							skBitmapFactory = null;
						}
					} else {
						// こっちはInBitmapを使わない場合の実装
						HourGlassView.this.setImageResource(thisFrameId);
					}
				}
			}
		};

		public HourGlassView(Context context) {
			super(context);
		}

		@Override
		public void onLayout(boolean changed, int left, int top, int right, int bottom) {
			super.onLayout(changed, left, top, right, bottom);
			// laidOut lets setup and the first post(frameTicker) happen only once. Each extra post
			// would start another chain of 100 ms ticks.
			if (laidOut == false) {
				laidOut = true;
				// レイアウトできて且つフレームIDが未初期化の場合のみ動作
				if (frameIds == null) {
					// まず最初の実行時にフレームIDを取得する
					final String packageName = getContext().getPackageName();
					frameIds = new int[10];
					for (int i = 1; i <= 10; i++) {
						// Builds loading_time_01 to loading_time_10. getIdentifier returns 0 for a
						// name that has no drawable.
						String rdName = String.format(Locale.US, "loading_time_%02d", i);
						frameIds[i - 1] = getResources().getIdentifier(rdName, "drawable", packageName);
					}

					// Frame 0 is shown first so that its BitmapDrawable can give the size and
					// config of the reuse buffer.
					this.setImageResource(frameIds[0]);

					// HC以上の場合か
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
						BitmapDrawable bDrawable = (BitmapDrawable) this.getDrawable();
						Bitmap bitmap = bDrawable.getBitmap();

						Config cfg = bitmap.getConfig();
						if (cfg == null)
							cfg = Config.ARGB_8888;
						// The buffer copies the first frame's width, height and config, and uses
						// ARGB_8888 when the config is null. Later frames are decoded into it at
						// inSampleSize 1.
						skBitmapFactory = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), cfg);

						this.optionsFactory = new Options();
						this.optionsFactory.inBitmap = skBitmapFactory;
						this.optionsFactory.inMutable = true;
						this.optionsFactory.inSampleSize = 1;
					}
				}

				// ここまで来たら動画再生開始
				post(frameTicker);
			}
		}
	}

	/**
	 * Timing measured from the call: the message fades in from 0 to 2000 ms, and the row fades in
	 * from 1000 to 3000 ms. The whole-view fade-out then waits 1000 ms and runs from 4000 to 6000
	 * ms.
	 */
	public final void showMessage(String message) {
		Animation fadein = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
		fadein.setDuration(2000);
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
		messageView.startAnimation(fadein);

		fadein = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
		fadein.setStartOffset(1000);
		fadein.setDuration(2000);
		fadein.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
				hideAnimation.setStartOffset(1000);
				hideAnimation.setDuration(2000);
				hideAnimation.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The view becomes GONE before the callback, so the listener already sees
						// it hidden.
						CpAnimationLoadingView.this.setVisibility(View.GONE);
						if (listener != null) {
							listener.onFinished();
						}
					}
				});
				CpAnimationLoadingView.this.startAnimation(hideAnimation);
			}
		});
		loadingContainer.setVisibility(View.VISIBLE);
		loadingContainer.startAnimation(fadein);
	}

	public static interface OnAnimationListener {
		void onFinished();
	}

	public void setOnAnimationListener(OnAnimationListener listener) {
		this.listener = listener;
	}
}
