// Stand-in for the Google Mobile Ads SDK: what its ads share. A load is answered one second later
// on the main thread, as a network round trip would be: loaded when the device has a connected
// network, else failed with error code 2 (network error). A paused ad holds its answers back
// until it resumes; a destroyed one drops them.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

class Loader {
	static final int ERROR_CODE_NETWORK_ERROR = 2;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final List<Runnable> held = new ArrayList<>();
	private final Context context;
	private boolean paused;
	boolean loaded;

	Loader(Context context) {
		this.context = context;
	}

	void later(long millis, Runnable work) {
		main.postDelayed(() -> {
			if (paused) {
				held.add(work);
			} else {
				work.run();
			}
		}, millis);
	}

	void load(Runnable onLoaded, IntConsumer onFailed) {
		later(1000, () -> {
			NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			loaded = network != null && network.isConnected();
			if (loaded) {
				onLoaded.run();
			} else {
				onFailed.accept(ERROR_CODE_NETWORK_ERROR);
			}
		});
	}

	/** Shows the loaded ad as a plain full-screen dialog on its activity; dismissing it closes the ad. */
	Dialog show(DialogInterface.OnDismissListener onClosed) {
		loaded = false;
		Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setOnDismissListener(onClosed);
		dialog.show();
		return dialog;
	}

	void pause() {
		paused = true;
	}

	void resume() {
		paused = false;
		held.forEach(main::post);
		held.clear();
	}

	void destroy() {
		main.removeCallbacksAndMessages(null);
		held.clear();
		loaded = false;
	}
}
