/*
 * Modal web popup over a translucent dark backdrop. From back to front it holds a shadow image, a
 * container with the WebView, a loading spinner and an ErrorPageView, then a white rounded frame
 * and a close button in the top-right corner. The view starts hidden and becomes visible when
 * showUrl loads a page. A WebViewClient shows the spinner during loads and reveals the error panel
 * on load errors. Once a page has finished, it treats further navigations as link clicks routed
 * through handleUrl. Close taps and finger-up touches reach the inherited eventListener when one
 * is set.
 */
package app.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import core.SdkManager;
import jp.quatenex.common.android.notice.res.NoticeImages;
import common.Logger;
import app.notice.PageType;
import app.galvonor.DensityUtil;

/**
 * WebViewを使用してイベントを表示するためのモーダルダイアログ
 *
 */
public class EventPageView extends WebPopupView {
	// ログ出力
	private static Logger logger = new Logger("LAN-EventPage");

	/**
	 * Stacks the WebView, spinner and error panel in that order, so the error panel covers the
	 * page when it is visible.
	 */
	private RelativeLayout container;
	private ProgressBar progressBar;

	// ページID
	private long pageId;

	// ページのタイプ
	private PageType pageType = PageType.undefined;

	private WebView webView;
	private Button closeButton;
	private ErrorPageView errorView;

	public EventPageView(Context context) {
		super(context, null);

		this.buildLayout(context);
	}

	private void reloadPage() {
		webView.reload();
		// Hidden right after the reload starts; if the reload fails again, onReceivedError shows
		// the panel again.
		errorView.setVisibility(View.GONE);
	}

	@Override
	public void showUrl(String url) {
		// Visibility comes first, since buildLayout leaves the view GONE.
		setVisibility(View.VISIBLE);
		webView.loadUrl(url);
	}

	/**
	 * UIのセットアップ
	 * @param context
	 */
	public void buildLayout(Context context) {
		setBackgroundColor(Color.parseColor("#88000000"));

		container = new RelativeLayout(context);

		LayoutParams linearParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// bg shape
		float[] r = { 11, 11, 11, 11, 11, 11, 11, 11 };
		RectF inset = new RectF(3, 3, 3, 3);
		float[] innerR = { 8, 8, 8, 8, 8, 8, 8, 8 };

		// Outer corners of radius 11 and inner ones of 8 (an x/y pair per corner) with a 3-pixel
		// inset on each side, so the shape paints a white ring and leaves its inner area
		// unpainted.
		RoundRectShape rr = new RoundRectShape(r, inset, innerR);
		ShapeDrawable sd = new ShapeDrawable(rr);
		Paint paint = sd.getPaint();
		paint.setAntiAlias(true);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setColor(Color.WHITE);

		int paddingTop = DensityUtil.dpToPx(context, 20.0);
		int paddingRight = DensityUtil.dpToPx(context, 15.0);
		int paddingLeft = DensityUtil.dpToPx(context, 15.0);
		int paddingBottom = DensityUtil.dpToPx(context, 20.0);

		RelativeLayout bg = new RelativeLayout(context);
		LayoutParams bgParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		bgParams.leftMargin = paddingLeft;
		bgParams.rightMargin = paddingRight;
		bgParams.bottomMargin = paddingBottom;
		bgParams.topMargin = paddingTop;
		bg.setBackgroundDrawable(sd);

		// Container margins are the frame margins plus the ring's 3 pixels, so web content starts
		// just inside the white border; a 20 dp top margin, for example, becomes 20 dp plus 3 px.
		linearParams.leftMargin = paddingLeft + 3;
		linearParams.rightMargin = paddingRight + 3;
		linearParams.bottomMargin = paddingBottom + 3;
		linearParams.topMargin = paddingTop + 3;

		//
		// shadow
		//
		int shadowMarginTop = DensityUtil.dpToPx(context, 11.0);
		int shadowMarginBottom = DensityUtil.dpToPx(context, 11.0);

		RelativeLayout shadow = new RelativeLayout(context);

		LayoutParams shadowParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The shadow reaches 9 dp beyond the frame on every side: 20−11 at top and bottom, 15−6 at
		// left and right.
		shadowParams.topMargin = shadowMarginTop;
		shadowParams.bottomMargin = shadowMarginBottom;
		shadowParams.leftMargin = DensityUtil.dpToPx(context, 6.0);
		shadowParams.rightMargin = DensityUtil.dpToPx(context, 6.0);
		shadow.setBackgroundDrawable(NoticeImages.getDrawable(context, "images/popup_shadow.9.png"));


		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		RelativeLayout.LayoutParams pbParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pbParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		// The spinner is centered in the container and shown or hidden by the WebViewClient.
		progressBar.setIndeterminate(true);

		//
		// 本体
		//
		webView = new WebView(context);

		RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		container.addView(webView, webParams);
		container.addView(progressBar, pbParams);

		// error view
		errorView = new ErrorPageView(context);
		FrameLayout.LayoutParams errorParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		container.addView(errorView, errorParams);
		errorView.setReloadOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reloadPage();
			}
		});
		errorView.setVisibility(View.GONE);




		// Add order sets drawing order: the frame bg goes over the container so its ring overlaps
		// the page edges, and the close button, added last, sits on top of everything.
		addView(shadow, shadowParams);
		addView(container, linearParams);
		addView(bg, bgParams);

		//
		// close button
		//
		closeButton = new Button(context);

		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener set, taps on the close button do nothing.
				if(eventListener != null) {
					eventListener.onCloseClicked();
				}
			}
		});

		ButtonStateDrawable btnDrawable = new ButtonStateDrawable(context, "images/btn_close_normal.png", "images/btn_close_pressed.png");
		closeButton.setBackgroundDrawable(btnDrawable);
		// its word, small and white under the cross on the button's dark disc
		closeButton.setText(jp.quatenex.linefortune.android.R.string.common_desc_close);
		closeButton.setAllCaps(false);
		closeButton.setTextColor(Color.WHITE);
		closeButton.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 9);
		// Bottom gravity with 6 dp of bottom padding seats the label 6 dp above the button's lower
		// edge.
		closeButton.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
		closeButton.setPadding(0, 0, 0, DensityUtil.dpToPx(context, 6));

		int size = DensityUtil.dpToPx(context, 52.0);
		int paddingClose = DensityUtil.dpToPx(context, 5);
		int paddingRightClose = DensityUtil.dpToPx(context, 0);

		// A 52 dp square pinned to the right edge, 5 dp from the top, so it overlaps the frame's
		// top-right corner, which starts 20 dp down and 15 dp in.
		LayoutParams closeParams = new LayoutParams(size, size);
		closeParams.rightMargin = paddingRightClose;
		closeParams.topMargin = paddingClose;
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		addView(closeButton, closeParams);


		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());

		webView.setWebViewClient(new android.webkit.WebViewClient() {
			// Starts true; onPageStarted clears it and onPageFinished sets it again, marking
			// whether a load is in progress.
			private boolean pageFinished = true;

			@Override
			public void onPageFinished(WebView view, String url) {
				logger.debug("onPageFinished "+url);
				super.onPageFinished(view, url);
				pageFinished = true;
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				logger.debug("onPageStarted "+url);
				super.onPageStarted(view, url, favicon);
				pageFinished = false;
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// The panel stays visible across later page starts; only reloadPage hides it.
				errorView.setVisibility(View.VISIBLE);
			};

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				logger.debug("shouldOverrideUrlLoading "+url);
				super.shouldOverrideUrlLoading(view, url);
				// During a load, navigation such as a redirect proceeds inside the WebView because
				// false is returned. After the load finishes, a new URL counts as a link click: it
				// goes to handleUrl, and returning true keeps the WebView from loading it itself.
				if (pageFinished == false) {
					return false;
				}

				SdkManager.onLinkClicked();
				handleUrl(view, url);
				return true;


			}
		});

		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.requestFocus();
		webView.setFocusable(true);
		webView.setFocusableInTouchMode(true);

		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// On finger up, focus goes back to the WebView if it was lost, then the listener
				// hears onTouched; returning false leaves the event for the WebView to handle.
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					if (false == view.hasFocus()) {
						view.requestFocus();
					}

					if(eventListener != null) {
						eventListener.onTouched();

					}

				}
				return false;
			}
		});

		setVisibility(View.GONE);

	}

	/**
	 * ページIDを指定。
	 * @param pageId
	 */
	public void setId(long pageId) {
		// Overloads View.setId(int) rather than overriding it, so a call with an int argument
		// still goes to View.setId and only long arguments land here.
		this.pageId = pageId;
	}

	/**
	 * ページのタイプ。
	 * @param pageType
	 */
	public void setType(PageType pageType) {
		this.pageType = pageType;
	}
}
