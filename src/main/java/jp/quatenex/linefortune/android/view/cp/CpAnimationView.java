/*
 * Stacks a card, a curtain and a loading overlay, with the overlay drawn on top, and connects
 * their callbacks into one flow. Either showLoading or the card's button starts the curtain. The
 * curtain's start hides the card, makes the background transparent and shows the stored text in
 * the overlay. When the overlay finishes it asks the curtain to stop. The curtain's end removes
 * this view from its parent and tells the hosting Context.
 */
package jp.quatenex.linefortune.android.view.cp;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CpAnimationView extends FrameLayout {

	CpAnimationCardView cardView;
	CpAnimationCurtainView curtainView;
	CpAnimationLoadingView loadingView;
	CpAnimationListener finishListener;
	String text;

	public CpAnimationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// There is a finish callback only when the hosting Context implements CpAnimationListener.
		if (context instanceof CpAnimationListener) {
			finishListener = (CpAnimationListener) context;
		}

		// The background stays opaque until the curtain starts. setClickable(true) makes this view
		// take touches, so views behind it do not get them.
		setBackgroundColor(0xFF1A275C);
		this.setClickable(true);

		cardView = new CpAnimationCardView(context);
		cardView.setOnButtonClickListener(new CpAnimationCardView$OnButtonClickListener() {

			@Override
			public final void onButtonClick() {
				curtainView.startAnimation();
			}
		});
		cardView.setVisibility(View.GONE);
		addView(cardView);

		curtainView = new CpAnimationCurtainView(context);
		curtainView.setOnAnimationListener(new CpAnimationCurtainView$OnAnimationListener() {

			@Override
			public final void onAnimationStart() {
				cardView.setVisibility(View.INVISIBLE);
				setBackgroundResource(android.R.color.transparent);
				// Shows whatever text showCard or showLoading stored last.
				loadingView.showMessage(text);
			}

			@Override
			public final void onAnimationEnd() {
				ViewGroup viewGroup = (ViewGroup) getParent();
				if (viewGroup != null) {
					// The view is removed first, and the listener is called only if there was a
					// parent to remove it from.
					viewGroup.removeView(CpAnimationView.this);
					if (finishListener != null) {
						finishListener.onAnimationFinish();
					}
				}
			}
		});

		curtainView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// A tap on the curtain while it is visible calls abort.
				curtainView.abort();
			}
		});
		curtainView.setVisibility(View.GONE);
		addView(curtainView);

		loadingView = new CpAnimationLoadingView(context);
		loadingView.setOnAnimationListener(new CpAnimationLoadingView.OnAnimationListener() {

			@Override
			public final void onFinished() {
				curtainView.requestStop();
			}
		});
		addView(loadingView);
	}

	/**
	 * Only stores the image and the text. The curtain is started later from the card's button.
	 */
	public final void showCard(Bitmap bitmap, String text) {
		cardView.setCardImage(bitmap);
		this.text = text;
	}

	public final void openCurtain() {
		curtainView.stopAnimation();
	}

	public final void closeCurtain() {
		curtainView.resumeAnimation();
	}

	/**
	 * Starts the curtain and then stores the text that the overlay will show.
	 */
	public final void showLoading(String text) {
		curtainView.startAnimation();
		this.text = text;
	}

	public static interface CpAnimationListener {

		public void onAnimationFinish();
	}
}
