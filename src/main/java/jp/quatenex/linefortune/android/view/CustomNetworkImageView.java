/*
 * Volley image view that can draw its bitmap clipped to a rounded rectangle, can tint it, and
 * tells one listener when an image is set. The constructor reads the tint and corner radius from
 * layout attributes. When the radius is positive, onDraw paints a rounded-rect mask into an
 * offscreen layer and then draws the bitmap through it with SRC_IN, so only the pixels inside the
 * mask remain. setImageBitmap and setImageResource call the listener after the superclass has
 * applied the image.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import jp.quatenex.linefortune.android.R;

public class CustomNetworkImageView extends NetworkImageView {

	public static interface OnImageLoadListener {

		void onImageLoaded();
	}

	private OnImageLoadListener listener;

	public CustomNetworkImageView(Context context) {
		this(context, null);
	}

	public CustomNetworkImageView(final Context context,
			final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Reused on every draw to hold the view's full bounds, so onDraw does not allocate a rectangle
	 * each time.
	 */
	private RectF bounds = new RectF();

	private float cornerRadius;

	private PorterDuffXfermode xfermode = new PorterDuffXfermode(
			PorterDuff.Mode.SRC_IN);

	private int tintColor;

	public CustomNetworkImageView(final Context context,
			final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		if (attrs != null) {
			final TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.CustomNetworkImageView);
			// Index 1 of the CustomNetworkImageView styleable holds the tint. A value of 0 means
			// no tint, and onDraw then leaves the paint colour alone.
			tintColor = a.getColor(1, 0);
			a.recycle();

			final TypedArray roundImageAttr = context.obtainStyledAttributes(
					attrs, R.styleable.RoundImage);
			// The radius stays 0 when the attribute is absent, and a radius of 0 sends onDraw down
			// the plain, unclipped path.
			cornerRadius = roundImageAttr.getDimensionPixelSize(0, 0);
			roundImageAttr.recycle();
		}
	}

	@Override
	protected void onDraw(final Canvas canvas) {
		final Drawable drawable = getDrawable();

		if (drawable instanceof BitmapDrawable && cornerRadius > 0) {

			final Paint paint = ((BitmapDrawable) drawable).getPaint();
			bounds.set(0, 0, getWidth(), getHeight());
			// The offscreen layer lets SRC_IN composite against the mask alone rather than against
			// whatever is already on the canvas.
			final int saveCount = canvas.saveLayer(bounds, null,
					Canvas.ALL_SAVE_FLAG);

			paint.setAntiAlias(true);

			if (tintColor != 0) {
				paint.setColor(tintColor);
			}

			canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

			final Xfermode originMode = paint.getXfermode();
			// SRC_IN keeps bitmap pixels only where the rounded rect was drawn. The drawable's own
			// paint is used here, so its earlier mode is put back afterwards.
			paint.setXfermode(xfermode);

			super.onDraw(canvas);

			paint.setXfermode(originMode);

			if (!isInEditMode()) {
				canvas.restoreToCount(saveCount);
			}

		} else {
			super.onDraw(canvas);
		}
	}

	public void setCornerRadius(final float cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	@Override
	public void setImageBitmap(final Bitmap bm) {
		super.setImageBitmap(bm);
		// The listener fires only for a non-null bitmap. setImageResource below fires it on every
		// call.
		if (listener != null && bm != null) {
			listener.onImageLoaded();
		}
	}

	public void setImageLoadListener(final OnImageLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void setImageResource(final int resId) {
		super.setImageResource(resId);
		if (listener != null) {
			listener.onImageLoaded();
		}
	}

	@Override
	public void setImageUrl(String url, ImageLoader imageLoader) {
		super.setImageUrl(url, imageLoader);
	}
}
