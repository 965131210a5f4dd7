/*
 * Resolves a URI or URI string into an Intent. App-scheme URIs are sent by host to a Route
 * subclass, which builds the Intent from the path and query. An http or https URI opens in the
 * in-app WebViewActivity when FortuneUtils accepts its host, and otherwise goes to an external
 * ACTION_VIEW. A null result means the URI could not be resolved, and callers must handle that.
 */
package jp.quatenex.linefortune.android.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import jp.quatenex.linefortune.android.activity.mypage.WebViewActivity;
import jp.quatenex.linefortune.android.util.FortuneUtils;

public class RouteManager {
	public static Intent resolveIntent(final Context context, final Uri uri) {
		Intent result = null;
		
		// A URI missing its host or path resolves to null before the scheme is read.
		if ((uri != null) && (uri.getHost() != null) && (uri.getPath() != null)) {
			final String scheme = uri.getScheme();
			
			// App scheme: the host selects the route; http(s) opens in the in-app web view or externally
			if (!scheme.equals("http") && !scheme.equals("https")) {
				final String host = uri.getHost();
				Route route = null;
				
				// The host is compared exactly and case-sensitively, so a URI with host Tarot
				// instead of tarot matches no route.
				if (host.equals("top")) {
					route = new TopRoute(context, uri);
				}
				else if (host.equals("chemistry")) {
					route = new ChemistryRoute(context, uri);
				}
				else if (host.equals("anan")) {
					route = new AnanRoute(context, uri);
				}
				else if (host.equals("cp")) {
					route = new CpRoute(context, uri);
				}
				else if (host.equals("feature")) {
					route = new FeatureRoute(context, uri);
				}
				else if (host.equals("flowchart")) {
					route = new FlowchartRoute(context, uri);
				}
				else if (host.equals("friend")) {
					route = new FriendRoute(context, uri);
				}
				else if (host.equals("lan")) {
					route = new LanRoute(context, uri);
				}
				else if (host.equals("member")) {
					route = new MemberRoute(context, uri);
				}
				else if (host.equals("onestep")) {
					route = new OnestepRoute(context, uri);
				}
				else if (host.equals("psychology")) {
					route = new PsychologyRoute(context, uri);
				}
				else if (host.equals("recommendation")) {
					route = new RecommendationRoute(context, uri);
				}
				else if (host.equals("star")) {
					// The host star is handled by StartRoute.
					route = new StartRoute(context, uri);
				}
				else if (host.equals("tarot")) {
					route = new TarotRoute(context, uri);
				}
				else if (host.equals("reward")) {
					route = new RewardRoute(context, uri);
				}
				else if (host.equals("forum")) {
					route = new ForumRoute(context, uri);
				}
				
				// An unknown host leaves route null, and a known route may itself return null, so
				// both cases give a null result.
				if (route != null) {
					result = route.createIntent();
				}
			}
			else if (FortuneUtils.isWhitelistedHost(uri)) {
				// The whole URI, including its query, is passed as the load_url extra.
				result = new Intent(context, WebViewActivity.class);
				result.putExtra("load_url", uri.toString());
			}
			else {
				// Any other web host is handed to the system to open.
				result = new Intent(Intent.ACTION_VIEW, uri);
			}
		}
		
		return result;
	}
	
	/**
	 * A null string returns null. Otherwise the string is parsed and resolved by the Uri overload
	 * above, with the same checks.
	 */
	public static Intent resolveIntent(final Context context, final String uri) {
		Intent result = null;
		
		if (uri != null) {
			result = RouteManager.resolveIntent(context, Uri.parse(uri));
		}
		
		return result;
	}
}
