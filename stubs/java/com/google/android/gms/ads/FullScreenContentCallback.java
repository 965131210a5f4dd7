// Stand-in for com.google.android.gms.ads.FullScreenContentCallback of the newer Google Mobile Ads API (not in the served 19.0.1).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdFailedToShowFullScreenContent(AdError adError) {}
    public void onAdShowedFullScreenContent() {}
    public void onAdDismissedFullScreenContent() {}
}
