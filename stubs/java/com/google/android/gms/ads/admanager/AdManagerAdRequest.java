// Stand-in for the ad manager request of newer Google Mobile Ads versions (play-services-ads
// 19.0.1, the served one, lacks com.google.android.gms.ads.admanager).
package com.google.android.gms.ads.admanager;

public class AdManagerAdRequest {
    private AdManagerAdRequest() {}

    public static class Builder {
        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
