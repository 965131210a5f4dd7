/*
 * Forwards each received app link to SchemeRouter, using ContextProvider's context.
 */
package app.bo

import app.bootstrap.ContextProvider
import aldavan.AppLinkCallback

internal object WebLinkHandler : AppLinkCallback {
    override fun onReceiveAppLink(link: String) {
        SchemeRouter.routeUriString(ContextProvider.context, link)
    }
}
