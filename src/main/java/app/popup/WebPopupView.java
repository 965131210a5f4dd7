/*
 * Abstract base for web popups. Subclasses load pages through showUrl, report close and touch
 * events to the public eventListener, and pass intercepted URLs to handleUrl.
 */
package app.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import app.galvonor.UrlRouter;

public abstract class WebPopupView extends RelativeLayout {
	public interface EventListener {
		// 閉じるボタンタッチ
		void onCloseClicked();
		// フォーカス処理時
		void onTouched();
	}

	/**
	 * Null by default; users check for null before calling it.
	 */
	public EventListener eventListener = null;

	public WebPopupView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void showUrl(String url);


	public void handleUrl(WebView webView, String url) {
		// Tries the UrlRouter handlers in order and stops at the first that returns true; a URL
		// that neither handler claims goes to UrlRouter.notifyListener.
		if (UrlRouter.handleLanUrl(webView.getContext(), url)) {
			return;
		}
		if (UrlRouter.handleWebUrl(webView.getContext(), url)) {
			return;
		}

		UrlRouter.notifyListener(url);
	}

	public void setEventListener(EventListener eventListener) {
		this.eventListener = eventListener;
	}
}
