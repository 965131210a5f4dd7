/*
 * Collects a bidding signal for an interstitial or rewarded placement. It takes an ad request from
 * the injected provider and asks QueryInfo for query info. The result goes to a QueryInfoCallback
 * bound to the signal name. d picks a fixed signal name from the placement kind and then delegates
 * to c.
 */
package bidding;

import android.content.Context;

import ci.d_2;
import ci.e_2;
import ci.f_2;

import com.google.android.gms.ads.AdRequest;

import wa.QueryInfo;

public class BiddingSignalProvider extends e_2 {

	private ni.a_2 requestProvider;

	public BiddingSignalProvider(ni.a_2 requestProvider) {
		this.requestProvider = requestProvider;
	}

	@Override
	public void c(Context context, String signalName, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 signalCallbacks, f_2 signalCollectionListener) {
		AdRequest adRequest = this.requestProvider.a();
		ha.b_2 placement = isInterstitial ? ha.b_2.INTERSTITIAL : ha.b_2.REWARDED;
		// The callbacks and the listener are both passed into the object that QueryInfoCallback
		// reports to, and the signal name travels with that callback.
		QueryInfo.a(context, placement, adRequest, new QueryInfoCallback(signalName, new d_2<>(signalCallbacks, signalCollectionListener)));
	}

	@Override
	public void d(Context context, boolean isInterstitial, com.unity3d.scar.adapter.common.a_2 signalCallbacks, f_2 signalCollectionListener) {
		this.c(context, isInterstitial ? "gmaScarBiddingInterstitialSignal" : "gmaScarBiddingRewardedSignal", isInterstitial, signalCallbacks, signalCollectionListener);
	}
}
