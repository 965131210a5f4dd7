// Stand-in for com.google.android.gms.ads.LoadAdError of the newer Google Mobile Ads API (not in the served 19.0.1).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The SDK's code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }

    /** No ad server answered here, so there is no response info. */
    public ResponseInfo getResponseInfo() { return null; }
}
