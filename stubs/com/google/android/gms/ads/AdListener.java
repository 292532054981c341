// Stand-in for the Google Mobile Ads SDK: what a banner or an interstitial tells of its ad.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
