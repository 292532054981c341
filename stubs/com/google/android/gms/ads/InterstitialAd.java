// Stand-in for the Google Mobile Ads SDK: a full-screen ad, shown once per load.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private final Loader loader;
	private AdListener listener = new AdListener() {};

	public InterstitialAd(Context context) {
		loader = new Loader(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loader.load(() -> listener.onAdLoaded(), errorCode -> listener.onAdFailedToLoad(errorCode));
	}

	public boolean isLoaded() {
		return loader.loaded;
	}

	public void show() {
		if (loader.loaded) {
			loader.show(dialog -> listener.onAdClosed());
		}
	}
}
