// Stand-in for the Facebook Audience Network SDK: a banner that takes the room of its AdSize.
package com.facebook.ads;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

public class AdView extends ViewGroup {
	private final Loader loader;
	private final AdSize size;

	/**
	 * The placement id is ignored here, unlike the Audience Network SDK, which loads ads for it.
	 */
	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		loader = new Loader(context);
		this.size = size;
	}

	public void loadAd() {
		loader.load();
	}

	public void destroy() {
		loader.destroy();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		setMeasuredDimension(metrics.widthPixels, Math.round(size.height * metrics.density));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	}
}
