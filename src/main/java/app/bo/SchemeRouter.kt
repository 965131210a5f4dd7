/*
 * Routes URIs by scheme. A URI matching the app scheme, compared case-insensitively, goes to
 * GatewayActivity. openAnyUriString sends other URIs to an external opener when isOpenExternal
 * says so and otherwise to BannerWebViewActivity, while routeUri always opens them externally.
 * buildAppUri and buildViewIntent create app-scheme URIs from a path.
 */
package app.bo

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ext.openUri
import jp.quatenex.linefortune.android.R
import jp.quatenex.linefortune.android.page.scheme.GatewayActivity
import jp.quatenex.linefortune.android.page.web.BannerWebViewActivity
import app.toolbox.StringResolver
import app.toolbox.isOpenExternal

object SchemeRouter {
    /**
     * Read once, when the object is first used.
     */
    private val scheme = StringResolver.getString(R.string.scheme)

    /**
     * A URI without a scheme has a null scheme, which never matches.
     */
    fun isAppScheme(uri: Uri): Boolean = scheme.equals(uri.scheme, ignoreCase = true)

    fun openAppScheme(context: Context, uri: Uri) {
        // Throws IllegalArgumentException for non-app URIs; openAppSchemeString passes its parsed
        // URI straight through without checking first.
        require(
            isAppScheme(uri)
        )

        GatewayActivity.start(
            context = context,
            uri = uri,
        )
    }

    fun openAppSchemeString(context: Context, uriString: String) {
        val uri = Uri.parse(uriString)
        openAppScheme(
            context = context,
            uri = uri,
        )
    }

    fun openAnyUriString(context: Context, uriString: String) {
        val uri = Uri.parse(uriString)
        if (isAppScheme(uri)) {
            openAppScheme(
                context = context,
                uri = uri,
            )
        } else {
            if (uri.isOpenExternal()) {
                context.openUri(uri)
            } else {
                BannerWebViewActivity.start(
                    context = context,
                    url = uriString,
                )
            }
        }
    }

    fun routeUri(context: Context, uri: Uri) {
        if (isAppScheme(uri)) {
            openAppScheme(context, uri)
        } else {
            context.openUri(uri)
        }
    }

    fun routeUriString(context: Context, uriString: String) {
        routeUri(
            context = context,
            uri = Uri.parse(uriString),
        )
    }

    /**
     * The path is appended unescaped; "home" gives the app scheme followed by "://home".
     */
    fun buildAppUri(path: String): Uri = Uri.parse("$scheme://$path")

    fun buildViewIntent(path: String): Intent = Intent(Intent.ACTION_VIEW, buildAppUri(path))
}
