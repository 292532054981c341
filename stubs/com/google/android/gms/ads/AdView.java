// Stand-in for the Google Mobile Ads SDK: a banner that takes the room of its AdSize.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
	private final Loader loader;
	private AdListener listener = new AdListener() {};
	private AdSize size;

	public AdView(Context context) {
		super(context);
		loader = new Loader(context);
	}

	public void setAdSize(AdSize size) {
		this.size = size;
	}

	/**
	 * Empty here; the Google Mobile Ads SDK requests ads for this unit id.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loader.load(() -> listener.onAdLoaded(), errorCode -> listener.onAdFailedToLoad(errorCode));
	}

	public void pause() {
		loader.pause();
	}

	public void resume() {
		loader.resume();
	}

	public void destroy() {
		loader.destroy();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		setMeasuredDimension(size.width < 0 ? metrics.widthPixels : Math.round(size.width * metrics.density), Math.round(size.height * metrics.density));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	}
}
