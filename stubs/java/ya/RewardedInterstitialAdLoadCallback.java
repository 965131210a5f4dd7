// Stand-in for com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback of the newer Google Mobile Ads API (not in the served 19.0.1).
package ya;

import ha.LoadAdError;

public abstract class RewardedInterstitialAdLoadCallback {
    public void onAdLoaded(RewardedInterstitialAd rewardedAd) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
