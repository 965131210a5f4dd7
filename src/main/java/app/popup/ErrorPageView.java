/*
 * Builds a full-screen error panel in code: a light grey background with a centered vertical
 * column holding a retry icon, a bold "Sorry!" title, a message line and a "Reload" button. Sizes
 * are written in dp and passed through DensityUtil.dpToPx. A smaller icon and smaller margins are
 * chosen when the device is in landscape at build time. The owner reacts to the button through
 * setReloadOnClickListener.
 */
package app.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.quatenex.common.android.notice.res.NoticeImages;
import app.galvonor.DensityUtil;

public class ErrorPageView extends FrameLayout {
	/**
	 * Assigned in initLayout and null until it runs; package-private, so other code in app.popup
	 * can reach the button.
	 */
	Button reloadButton;

	public ErrorPageView(Context context) {
		super(context, null);
		initLayout(context);
	}

	/**
	 * Run by the constructor; each further call appends another column of views and repoints
	 * reloadButton at the newest button.
	 */
	public void initLayout(Context context) {

		// 横向きの時はサイズ小さくする
		double retryIconWidth = 26.67;
		double retryIconHeight = 94.67;
		double titleMargin = 33.33;

		double retryButtonMargin = 60 / 3.0;

		// Orientation is read only here, so a view built in portrait keeps portrait sizes after
		// rotation. Landscape example: the icon goes from 26.67×94.67 to about 18.67×66.27, the
		// title margin from 33.33 to 28 and the button margin from 20 to 12.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			retryIconWidth *= 0.7;
			retryIconHeight *= 0.7;
			titleMargin = 28.0;
			retryButtonMargin *= 0.6;

		}

		// 全体の背景色をセット
		int bgColor = 0xFFE5E5E5;
		setBackgroundColor(bgColor);

		// 全体のレイアウト
		LayoutParams totalLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);

		LinearLayout verticalLayout = new LinearLayout(context);
		verticalLayout.setGravity(Gravity.CENTER);
		verticalLayout.setOrientation(LinearLayout.VERTICAL);


		//------------------------------------//
		// リトライアイコン
		ImageView retryIcon = new ImageView(context);
		retryIcon.setImageDrawable(NoticeImages.getDrawable(context, "images/retry_icon.png"));
		// FIT_CENTER keeps the image's aspect ratio inside the fixed box set below.
		retryIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

		LinearLayout.LayoutParams retryIconParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, retryIconWidth), DensityUtil.dpToPx(context, retryIconHeight));

		verticalLayout.addView(retryIcon, retryIconParams);

		//------------------------------------//
		// タイトル テキストビュー
		TextView titleTextView = new TextView(context);
		titleTextView.setText("Sorry!");
		titleTextView.setTextSize(18);
		titleTextView.setTextColor(0xFF3B3C40);
		titleTextView.setTypeface(null, Typeface.BOLD);

		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		titleParams.setMargins(0, DensityUtil.dpToPx(context, titleMargin), 0, 0); // left, top, right, buttom

		verticalLayout.addView(titleTextView, titleParams);

		//------------------------------------//
		// メッセージ テキストビュー
		TextView messageTextView = new TextView(context);
		messageTextView.setText("The page can not be displayed.");
		messageTextView.setTextSize(14);
		messageTextView.setTextColor(0xFF3B3C40);


		LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		messageParams.setMargins(0, DensityUtil.dpToPx(context, 10.67), 0, 0); // left, top, right, buttom

		verticalLayout.addView(messageTextView, messageParams);


		//------------------------------------//
		// リトライボタン
		reloadButton = new Button(context);
		reloadButton.setText("Reload");
		reloadButton.setTextSize(14);
		reloadButton.setTypeface(null, Typeface.BOLD);
		reloadButton.setTextColor(0xFFFFFFFF);

		LinearLayout.LayoutParams reloadButtonParams = new LinearLayout.LayoutParams(DensityUtil.dpToPx(context, 133.33), DensityUtil.dpToPx(context, 40.67)); // width, height
		reloadButtonParams.setMargins(0, DensityUtil.dpToPx(context, retryButtonMargin), 0, 0); // left, top, right, buttom

		// Swaps to the pressed image while the button is held down.
		ButtonStateDrawable sd = new ButtonStateDrawable(context, "images/btn_retry_normal.9.png", "images/btn_retry_pressed.9.png");
		reloadButton.setBackgroundDrawable(sd);

		verticalLayout.addView(reloadButton, reloadButtonParams);



		// totalLayoutParams wraps the column to its content and, with CENTER gravity, centers it
		// in this frame over the grey fill.
		addView(verticalLayout, totalLayoutParams);

	}

	public void setReloadOnClickListener(OnClickListener onClickListener) {
		// Needs initLayout to have run, which the constructor ensures; a new listener replaces any
		// earlier one.
		reloadButton.setOnClickListener(onClickListener);
	}
}
