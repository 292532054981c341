// Stand-in for the Facebook Audience Network SDK: a full-screen ad, shown once per load as a plain
// full-screen dialog on its activity.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
	private final Context context;
	private final Loader loader;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
		loader = new Loader(context);
	}

	public void loadAd() {
		loader.load();
	}

	public boolean isAdLoaded() {
		return loader.loaded;
	}

	public void show() {
		if (loader.loaded) {
			loader.loaded = false;
			new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
		}
	}

	public void destroy() {
		loader.destroy();
	}
}
