/*
 * ImageView that plays a 103-frame PNG sequence from assets at about 24 frames per second. A
 * single-thread scheduled executor runs the frame ticker. The ticker picks the next frame path and
 * posts its decode to the UI thread through the Handler created in startAnimation. Every frame is
 * decoded into one reused bitmap through decodeOptions. The listener hears of the start at frame
 * 22, and of the end either after requestStop lets the sequence run out or when abort is called.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CpAnimationCurtainView extends ImageView {

	Handler handler;
	ScheduledExecutorService animationExecutor;

	CpAnimationCurtainView$OnAnimationListener animationListener;

	/**
	 * Index of the next frame to show; only the ticker moves it.
	 */
	int frameIndex = 0;

	/**
	 * When reverse is set, frames play downward. When stopping is set by requestStop, play at
	 * frame 65 continues on to the last frame instead of turning back.
	 */
	boolean reverse = false;
	boolean stopping = false;

	private Bitmap reusableBitmap = null;
	private Runnable frameTicker = new CpAnimationCurtainView$1(this);

	String[] framePaths;
	BitmapFactory.Options decodeOptions;

	@SuppressLint("NewApi")
	public CpAnimationCurtainView(Context context) {
		super(context);

		setScaleType(ImageView.ScaleType.FIT_XY);

		// The paths run from curtain_00000.png to curtain_00102.png.
		framePaths = new String[103];
		for (int i = 0; i < framePaths.length; ++i) {
			framePaths[i] = String.format(Locale.US, "images/curtain/curtain_%05d.png", i);
		}

		if (!isInEditMode()) {
			try {
				final InputStream istr = getContext().getAssets().open(framePaths[0]);
				final Bitmap bitmap = BitmapFactory.decodeStream(istr);
				istr.close();

				setImageBitmap(bitmap);

				// frames are decoded into one reused bitmap
				Bitmap drawableBitmap = ((BitmapDrawable) getDrawable()).getBitmap();
				Bitmap.Config rebornBitmapConfig = drawableBitmap.getConfig();
				// getConfig can return null for some bitmap formats, so ARGB_8888 is the fallback.
				if (rebornBitmapConfig == null) {
					rebornBitmapConfig = Bitmap.Config.ARGB_8888;
				}
				reusableBitmap = Bitmap.createBitmap(drawableBitmap.getWidth(), drawableBitmap.getHeight(), rebornBitmapConfig);

				decodeOptions = new BitmapFactory.Options();
				// Decoding into inBitmap needs a mutable target sized for the frames, so frames
				// are expected to share frame 0's dimensions.
				decodeOptions.inBitmap = reusableBitmap;
				decodeOptions.inMutable = true;
				decodeOptions.inSampleSize = 1;
			} catch (OutOfMemoryError e) {
				// Running out of memory is an Error rather than an Exception, so it is caught on
				// its own; abort still reports the end to the listener.
				abort();
			} catch (Exception ex) {
				ex.printStackTrace();
				abort();
			}
		}
	}

	public final void startAnimation() {
		setVisibility(VISIBLE);

		// new Handler() binds to the calling thread's Looper, so this must be called on the UI
		// thread; all view work from the ticker goes through it.
		handler = new Handler();
		animationExecutor = Executors.newSingleThreadScheduledExecutor();
		// The first tick comes after 1 s, then one every 41 ms (1000 / 24 in integer division).
		animationExecutor.scheduleAtFixedRate(frameTicker, 1000, 1000 / 24, TimeUnit.MILLISECONDS);
	}

	public final void resumeAnimation() {
		// Resumes only an animation that has been started, continuing from the kept frameIndex
		// after 500 ms.
		if (handler != null) {
			stopAnimation();
			animationExecutor = Executors.newSingleThreadScheduledExecutor();
			animationExecutor.scheduleAtFixedRate(frameTicker, 500, 1000 / 24, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * Pauses without telling the listener; frameIndex and reverse are kept for resumeAnimation.
	 */
	public final void stopAnimation() {
		if (animationExecutor != null) {
			animationExecutor.shutdown();
			animationExecutor = null;
		}
	}

	/**
	 * Does not halt at once. It forces forward play so the bounce turns into a run through to the
	 * last frame, and only then ends.
	 */
	public final void requestStop() {
		stopping = true;
		reverse = false;
	}

	/**
	 * Unlike stopAnimation, this always reports the end to the listener, even when no animation
	 * was running.
	 */
	public final void abort() {
		if (animationExecutor != null) {
			animationExecutor.shutdown();
			animationExecutor = null;
		}

		if (animationListener != null) {
			animationListener.onAnimationEnd();
		}
	}

	public void setOnAnimationListener(CpAnimationCurtainView$OnAnimationListener animationListener) {
		this.animationListener = animationListener;
	}
}
