package core;

import aldavan.LanLog;

/** Hook of the notice SDK for its page views: a link tapped in a loaded notice page is logged before it is routed. */
public final class SdkManager {
    private SdkManager() {
    }

    public static void onLinkClicked() {
        LanLog.logger.debug("notice page link clicked");
    }
}
