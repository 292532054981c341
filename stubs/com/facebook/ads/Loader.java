// Stand-in for the Facebook Audience Network SDK: what its ads share. A load is answered one
// second later on the main thread: loaded when the device has a connected network.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

class Loader {
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Context context;
	boolean loaded;

	Loader(Context context) {
		this.context = context;
	}

	void load() {
		main.postDelayed(() -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			loaded = network != null && network.isConnected();
		}, 1000);
	}

	void destroy() {
		main.removeCallbacksAndMessages(null);
		loaded = false;
	}
}
