/*
 * Builds a full-screen translucent overlay that shows a web page inside a white rounded frame with
 * a drop shadow, a loading spinner, an error panel with reload, and a close button. initView
 * assembles the whole view tree once and leaves the overlay hidden. showView makes it visible and
 * loads a URL, and closeView blanks the page, clears its cache and history, and hides it again.
 * The WebViewClient tracks whether a page load is in progress, so redirects during a load stay
 * inside the WebView while later link taps go to onWebViewLink. Touches and the close button are
 * reported to the base view's listener, when one is set.
 */
package jp.quatenex.common.android.notice.notification.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import jp.quatenex.common.android.notice.commons.LogObject;
import jp.quatenex.line.android.sdk.auth.view.ButtonSelector;
import jp.quatenex.common.android.notice.res.NoticeImages;
import jp.quatenex.common.android.notice.util.UiUtils;

public class EventPageView extends EventPageBaseView {

	static LogObject log = new LogObject("LAN-EventPage");
	
	private WebView  mEventWebView;	

	private RelativeLayout eventWebViewLayout;
	private Button         closeButton;
	/**
	 * Overlays the web view. It is shown only after onReceivedError and is hidden again by
	 * onReload or closeView.
	 */
	WebViewErrorView mErrorView;
	ProgressBar    mProgress;
	
	public EventPageView(Context context){
		super(context, null);
		initView(context);
		
	}
	
	public EventPageView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}
	
	/**
	 * Reloads the current page and hides the error panel at once; if the reload fails again,
	 * onReceivedError shows the panel again.
	 */
	final void onReload() {
		mEventWebView.reload();
		mErrorView.setVisibility(GONE);
	}	
	
	public void closeView() {	
	    mEventWebView.stopLoading();
	    
	    // Replace the existing web page with The about:blank web page.
	    mEventWebView.loadUrl("about:blank");
		
	    mEventWebView.clearView();
	    mEventWebView.clearCache(true);
	    mEventWebView.clearHistory();
	    mErrorView.setVisibility(GONE);
	    setVisibility(GONE);
	}
	
	@SuppressWarnings("deprecation")
	public void initView(final Context context) {
		
		// Translucent black backdrop that covers everything behind the framed page.
		setBackgroundColor(Color.parseColor("#88000000"));

		// The same p is the thickness of the white ring drawn by eventLayout and the extra inset
		// given to the web view, so the page sits just inside the ring.
		int p = 3; // border width in pixels
		
		int pLeft   = UiUtils.dp2Px(context, 9);
		int pRight  = UiUtils.dp2Px(context, 9);
		int pTop    = UiUtils.dp2Px(context, 20);
		int pBottom = UiUtils.dp2Px(context, 20);


		eventWebViewLayout = new RelativeLayout(context);
		// RoundRectShape takes eight radii, an x and y pair for each of the four corners. The
		// inner radii are smaller than the outer ones, so the ring keeps its rounded shape on both
		// edges.
		float[] fArrayOuterRadii = new float[] { 11f, 11f, 11f, 11f, 11f, 11f, 11f, 11f };
	    float[] fArrayInnerRadii = new float[] { 8f, 8f, 8f, 8f, 8f, 8f, 8f, 8f };
	    
	    // The RectF inset cuts an inner hole p pixels in from every side, so the drawable paints
	    // only a white border ring and leaves the middle transparent.
	    RoundRectShape rectShape = new RoundRectShape(fArrayOuterRadii,
	    		                  new RectF(p, p, p, p),
	    		                  fArrayInnerRadii);
	    ShapeDrawable drawable = new ShapeDrawable(rectShape);
	    drawable.getPaint().setAntiAlias(true);
	    drawable.getPaint().setStrokeCap(Paint.Cap.ROUND);				
	    drawable.getPaint().setColor(Color.WHITE);
		

		RelativeLayout eventLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layalutParams2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		layalutParams2.leftMargin   = pLeft  ;
		layalutParams2.rightMargin  = pRight ;
		layalutParams2.bottomMargin = pBottom;
		layalutParams2.topMargin    = pTop   ;

		// eventLayout has no children; it only draws the ring and is added after the web view so
		// the ring lies on top of the page edges.
		eventLayout.setBackgroundDrawable(drawable);
		

		RelativeLayout.LayoutParams layoutParamsWeb = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		// Each side is the frame margin plus p. For example, with a left margin of pLeft the page
		// begins at pLeft + 3 pixels, just inside the 3-pixel ring.
		layoutParamsWeb.leftMargin   = pLeft   + p;
		layoutParamsWeb.rightMargin  = pRight  + p;
		layoutParamsWeb.bottomMargin = pBottom + p; 
		layoutParamsWeb.topMargin    = pTop    + p;
		
		
		
		
		
		// Only the top and bottom get margins here, so the shadow spans the full width and stops
		// 11dp short vertically.
		int t = UiUtils.dp2Px(context, 11); // top margin
		int l = UiUtils.dp2Px(context, 11); // bottom
		
		RelativeLayout shadowLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

		layoutParams4.topMargin = t;
		layoutParams4.bottomMargin = l;
		
		Drawable shadowDrawable = NoticeImages.getDrawable(context, "images/popup_shadow.9.png");
		
		shadowLayout.setBackgroundDrawable(shadowDrawable);				

		// Progress Bar和WebView用的Layer
		mProgress = new ProgressBar(context, null
				, android.R.attr.progressBarStyleSmall);
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);		
		mProgress.setIndeterminate(true);		

		mEventWebView = new WebView(context);
		RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		// Child order sets stacking: web view at the bottom, spinner above it, error panel on top.
		eventWebViewLayout.addView(mEventWebView, layoutParams6);
		eventWebViewLayout.addView(mProgress, layoutParams3);
		
		// エラー
		mErrorView = new WebViewErrorView(context);
		FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);		
		eventWebViewLayout.addView(mErrorView, layoutParams7);
		mErrorView.setReloadOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				onReload();
			}
		});		
		mErrorView.setVisibility(GONE);
		
		
		// Adding in this order draws the shadow behind the page and the white ring over the page's
		// edges.
		addView(shadowLayout, layoutParams4);
		addView(eventWebViewLayout, layoutParamsWeb);
		addView(eventLayout, layalutParams2);
		
				
		// 閉じるボタン
		closeButton = new Button(context);
		closeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The listener belongs to the base view and may be unset, so the click does
				// nothing in that case.
				if (listener != null) {
					listener.onClickClose();
				}
			}
		});
		
		ButtonSelector closeBtnSelector = new ButtonSelector(context, 
				"images/btn_close_normal.png", 
				"images/btn_close_pressed.png");
		closeButton.setBackgroundDrawable(closeBtnSelector);
		
		int top   = UiUtils.dp2Px(context, 5);
		// The negative right margin lets the close button stick out slightly past the right edge,
		// over the frame's corner.
		int right = UiUtils.dp2Px(context, -2);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		layoutParams.rightMargin = right;
		layoutParams.topMargin = top;
		layoutParams.addRule(android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
		

		// Added last so the close button draws above the shadow, the page and the ring.
		addView(closeButton, layoutParams);

		
		mEventWebView.getSettings().setJavaScriptEnabled(true);

		mEventWebView.setWebChromeClient(new WebChromeClient());
		mEventWebView.setWebViewClient(
				new WebViewClient() {
					
					// True when no load is in progress, both at first and after a page finishes;
					// false from onPageStarted until onPageFinished.
					private boolean navigationStart = true;
					
					public void onPageFinished(WebView view, String url) {
					
						log.debug("onPageFinished " + url);
						super.onPageFinished(view, url);
						navigationStart = true;
						mProgress.setVisibility(GONE);
					}

					public void onPageStarted(WebView view, String url,
							Bitmap favicon) {
						log.debug("onPageStarted " + url);
						super.onPageStarted(view, url, favicon);
						navigationStart = false;
						mProgress.setVisibility(View.VISIBLE);					
					}

					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						super.onReceivedError(view, errorCode, description,
								failingUrl);
						
						// The panel stays visible, covering the page, until the reload button
						// calls onReload.
						mErrorView.setVisibility(View.VISIBLE);
					}

					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {						
						log.debug("shouldOverrideUrlLoading " + url);
						super.shouldOverrideUrlLoading(view, url);
						
						// While a page is still loading, returning false lets the WebView follow
						// the URL itself, so server redirects during the load stay in place.
						if (navigationStart == false) {
							return false;
						}
						
						// Once a page has finished, navigation such as a link tap is handed to
						// onWebViewLink, and returning true keeps the WebView from loading it.
						onWebViewLink(view, url);					
						return true;
					}				
				}
		);		

		mEventWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// Focus is requested so the page can take keyboard input; the touch listener asks for it
		// again on each touch.
		mEventWebView.requestFocus();
		mEventWebView.setFocusable(true);
		mEventWebView.setFocusableInTouchMode(true);
		mEventWebView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Only the end of a touch counts. It regains focus if it was lost and tells the
				// listener that the event page was read.
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					if (listener != null) {
						listener.onReadEvent();
					}					
					break;
				}			
				// Returning false leaves the event unconsumed, so the WebView still scrolls and
				// handles clicks.
				return false;
			}
		});
		
		
		// Stays hidden until showView is called.
		setVisibility(View.GONE);
	}
	
	
	/**
	 * No reset happens here, so calling showView while a page is shown just loads the new URL over
	 * it.
	 */
	public void showView(String url) {
		setVisibility(View.VISIBLE);
		
		mEventWebView.loadUrl(url);
		
	}
	
}
