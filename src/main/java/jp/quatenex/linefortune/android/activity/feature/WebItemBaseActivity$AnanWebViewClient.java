/*
 * WebView client that drives the progress bar and title, shows a network error screen when a load
 * fails, and decides where each link goes. Links with the app's own scheme become share, profile
 * or copy actions, or routed screens. Plain http links and three https hosts open outside the app.
 * Other https links load back through the activity, which records them and may add the token
 * header. Anything else is treated as an intent URI. Returning true tells the WebView that the
 * link was handled and it must not load it itself.
 */
package jp.quatenex.linefortune.android.activity.feature;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.URISyntaxException;

import jp.quatenex.linefortune.android.LFIntent;
import jp.quatenex.linefortune.android.R;
import jp.quatenex.linefortune.android.activity.TitleBarActivity;
import jp.quatenex.linefortune.android.fragment.CommonErrorFragment;
import jp.quatenex.linefortune.android.network.LFApiErrorListener;
import jp.quatenex.linefortune.android.route.RouteManager;
import jp.quatenex.linefortune.android.util.ClipboardUtils;

class WebItemBaseActivity$AnanWebViewClient extends WebViewClient {

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.mProgressBar.setVisibility(View.GONE);
		activity.setTitleBarText(view.getTitle());
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		activity.mProgressBar.setVisibility(View.VISIBLE);
		super.onPageStarted(webview, url, bitmap);
	}

	@Override
	public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
		activity.hideContentView(); 

		// No error fragment is added once the activity is destroyed.
		if (activity != null && !activity.isActivityDestroyed()) {
			LFApiErrorListener.showErrorFragment(activity.getSupportFragmentManager(), TitleBarActivity.ThemeType.CP,
					CommonErrorFragment.ErrorType.NETWORK_ERROR);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean result = true;
		if (url.startsWith("linefortune://")) {
		    if (url.startsWith("linefortune://webview/")) {
		        Uri u = Uri.parse(url);
		        String path = u.getPath();
		        String itemCode = u.getQueryParameter("item_code");
		        // A share link without item_code falls through to the invalid URL toast.
		        if ("/feature/share".equals(path) && itemCode != null) {
		            activity.showShareDialog(itemCode, u.getQueryParameter("url"),
		                    u.getQueryParameter("content"));
		        } else if ("/input_profile".equals(path)) {
		            String member = u.getQueryParameter("member");
		            String targetMember = u.getQueryParameter("target_member");
		            // Each comma list becomes an array, so member=a,b gives [a, b]; a missing
		            // parameter passes null, and an empty one passes an empty array, which the
		            // activity treats like null.
		            activity.showProfileConfirmFragment(
		                    member != null ? TextUtils.split(member, ",") : null,
		                    targetMember != null ? TextUtils.split(targetMember, ",") : null
		            );
		        } else if ("/copy".equals(path)) {
		        	String content = u.getQueryParameter("content");
		        	ClipboardUtils.copyToClipboard(activity, content);
					Toast.makeText(activity, R.string.message_cpy, Toast.LENGTH_LONG).show();
		        } else {
		            Toast.makeText(activity, R.string.alert_invalied_url, Toast.LENGTH_LONG).show();
		        }
		    } else {
		        // Any other link with the app's scheme is turned into an app screen by
		        // RouteManager and opened with the slide transition.
		        Intent intent = RouteManager.resolveIntent(activity, url);
		        activity.startActivityForResult(intent, LFIntent.TransitionType.SLIDE);
		    }
		} else if (url.startsWith("http://")
		        || url.startsWith("https://play.google.com")
		        || url.startsWith("https://twitter.com")
		        || url.startsWith("https://www.facebook.com")
		        ) {
		    // Every http link opens in an external app chosen by the system, but for https only
		    // these three host prefixes do.
		    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		} else if (url.startsWith("https://")) {
		    // The activity's loadUrl loads the page itself and pushes it onto the history stack,
		    // so result stays true.
		    activity.loadUrl(url);
		} else {
		    Intent intent;
		    try {
		        // Other links, such as intent: or market: links, are parsed as intent URIs; a
		        // malformed one returns false so the WebView tries to load it.
		        intent = Intent.parseUri(url,Intent.URI_INTENT_SCHEME);
		    } catch (URISyntaxException ex) {
		        return false;
		    }
		    PackageManager pm = activity.getPackageManager();
		    ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
		    // When no installed activity handles the intent but it names a package, that package's
		    // store page opens; with no package the link is left to the WebView.
		    if (resolveInfo == null) {
		        String pkgName = intent.getPackage();
		        if (pkgName != null) {
		            Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + pkgName));
		            marketIntent.addCategory(Intent.CATEGORY_BROWSABLE);
		            activity.startActivity(marketIntent);
		        } else {
		            result = false;
		        }
		    } else {
		        // Adding the browsable category and clearing the component and, where the API
		        // allows, the selector keep the intent from naming an exact target, so only
		        // activities that accept browsable links can receive it.
		        intent.addCategory(Intent.CATEGORY_BROWSABLE);
		        intent.setComponent(null);
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
		            intent.setSelector(null);
		        }
		        try {
		            // startActivityIfNeeded returns false when this activity would itself be the
		            // handler; that case and a missing activity both end with false.
		            if (activity.startActivityIfNeeded(intent, -1)) {
		                return result;
		            }
		        } catch (ActivityNotFoundException ex) {
		            // ignore
		        }
		        result = false;
		    }
		}
		return result;
	}
	
	private WebItemBaseActivity$AnanWebViewClient(WebItemBaseActivity activity) {
		super();
		this.activity = activity;
	}

	final WebItemBaseActivity activity;

	WebItemBaseActivity$AnanWebViewClient(WebItemBaseActivity activity, byte ignored) {
		this(activity);
	}
}
