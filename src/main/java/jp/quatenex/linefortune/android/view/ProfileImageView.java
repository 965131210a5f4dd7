/*
 * Stacks three children in a FrameLayout: a rounded network image, a label overlay, and a centred
 * progress spinner. setImageUrl hides the image and label and shows the spinner only when the URL
 * actually changes. The image's load listener reverses that once loading finishes, so repeating
 * the same URL does not flash the spinner.
 */
package jp.quatenex.linefortune.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.ImageLoader;

import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.util.ViewUtils;

public class ProfileImageView extends FrameLayout
{
	private Context context;
	CustomNetworkImageView networkImageView;
	ImageView labelView;
	ProgressBar progressBar;
	private String imageUrl;

	public ProfileImageView(Context context) {
		this(context, null);
	}

	public ProfileImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ProfileImageView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);

		this.context = context;

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

		// The default radius is 10 px. It is replaced by the first RoundImage attribute when that
		// is set in XML, and the TypedArray is recycled right after it is read.
		float cornerRadius = 10.0f;
		if(attrs != null){
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImage);
			cornerRadius = a.getDimension(0, cornerRadius);
			a.recycle();
		}

		networkImageView = new CustomNetworkImageView(this.context);
		networkImageView.setLayoutParams(params);
		networkImageView.setCornerRadius(cornerRadius);
		networkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(networkImageView);

		labelView = new ImageView(this.context);
		labelView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		// The label starts INVISIBLE and is revealed only by the load listener. A label set before
		// the image arrives therefore waits for the image.
		labelView.setVisibility(View.INVISIBLE);
		addView(labelView);

		progressBar = new ProgressBar(this.context);
		// Layout-editor previews use a raw 20 px; on a device, 20 dp is converted to pixels.
		int size = (isInEditMode() ? 20 : ViewUtils.dpToPx(20.0f));
		FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(size, size);
		progressBarParams.gravity = Gravity.CENTER;
		progressBar.setLayoutParams(progressBarParams);
		addView(progressBar);

		networkImageView.setImageLoadListener(new CustomNetworkImageView.OnImageLoadListener() {
			@Override
			public final void onImageLoaded() {
				progressBar.setVisibility(View.INVISIBLE);
				labelView.setVisibility(View.VISIBLE);
				networkImageView.setVisibility(View.VISIBLE);
			}
		});
	}

	public void setImageUrl(String url, ImageLoader imageLoader){
		// A null url skips the spinner swap but is still stored and passed on to the network
		// image.
		if(url != null && !url.equals(this.imageUrl)){
			progressBar.setVisibility(View.VISIBLE);
			labelView.setVisibility(View.INVISIBLE);
			networkImageView.setVisibility(View.INVISIBLE);
		}
		this.imageUrl = url;
		networkImageView.setImageUrl(url, imageLoader);
	}

	public final void clearLabel() {
		// setImageResource(0) removes the current label drawable.
		labelView.setImageResource(0);
	}

	public void setNewLabel() {
		labelView.setImageResource(R.drawable.img_new);
	}

	public void setCornerRadius(float cornerRadius){
		networkImageView.setCornerRadius(cornerRadius);
	}

}
