package app.bo

import ug.AppContextProvider
import aldavan.AppLinkCallback

/**
 * Routes incoming app links through SchemeRouter using the application context.
 */
internal object WebLinkHandler : AppLinkCallback {
    override fun onReceiveAppLink(link: String) {
        SchemeRouter.routeUriString(AppContextProvider.get(), link)
    }
}
