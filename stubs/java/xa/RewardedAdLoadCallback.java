// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback of the newer Google Mobile Ads API (not in the served 19.0.1).
package xa;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {}
    public void onAdFailedToLoad(LoadAdError error) {}
}
