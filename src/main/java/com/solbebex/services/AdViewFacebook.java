/*
 * Implements the ad contract with the Facebook Audience Network SDK for a banner and an
 * interstitial only. The in-house and rewarded methods are empty, the reward queries return false,
 * and pause and resume do nothing. initAds wraps a 50-high banner in a RelativeLayout added over
 * the activity content at top centre, and show, hide and setPosition act on that wrapper. Both ads
 * load with the same placement ID.
 */
package com.solbebex.services;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class AdViewFacebook implements AdViewCustom {
	
	private int adPosition;
	private AdView adView = null;
	private InterstitialAd interstitialAd = null;
	private RelativeLayout adViewLayout = null;
	
	@Override
	public void hide() {
		if(adView != null) {
			adViewLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideInhouseAd() {
	}

	@Override
	public void initAdInHouse(Activity activity) {
	}

	@Override
	public void initAds(Activity activity) {
		// Built on the application context with the 50-high banner size, while the wrapper layout
		// uses the activity itself.
		adView = new AdView(activity.getApplicationContext(), ConfigUtils.FACEBOOK_PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
		adViewLayout = new RelativeLayout(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		adPosition = AD_POS_CENTER_TOP;
		adViewLayout.addView(adView);
		// The wrapper is attached to the content view before the banner's first load begins.
		activity.addContentView(adViewLayout, params);
		adView.loadAd();
	}

	@Override
	public void initFullScreenAds(Activity activity) {
		// showFullScreen shows this ad only if this load has finished, and this class requests no
		// further interstitial loads.
		interstitialAd = new InterstitialAd(activity, ConfigUtils.FACEBOOK_PLACEMENT_ID);
		interstitialAd.loadAd();
	}

	@Override
	public void initRewardAds(Activity activity) {}

	@Override
	public boolean isRewardAdsGotReward() {
		return false;
	}

	@Override
	public boolean isRewardAdsLoaded() {
		return false;
	}

	@Override
	public void onDestroy() {
		// Each ad is destroyed only if its init method ran.
		if(adView!= null) {
			adView.destroy();
		}
		if(interstitialAd!= null) {
			interstitialAd.destroy();
		}
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void setAlpha(float alpha) {
		if(adView != null) {
			adView.setAlpha(alpha);
		}
	}

	@Override
	public void setInHousePosition(int pos) {
	}

	@Override
	public void setPosition(int pos) {
		// The default 0 equals AD_POS_CENTER_TOP, matching initAds, so only a different code
		// reaches adViewLayout, which exists only after initAds.
		if (adPosition == pos) {
			return;
		}
		adPosition = pos;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		// Unknown codes keep the top-centre default, unlike the bottom-centre fallback in
		// AdViewAdMob.
		switch (adPosition) {
		case AD_POS_CENTER_TOP:
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			break;
		case AD_POS_TOP_LEFT:
			params.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case AD_POS_TOP_RIGHT:
			params.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		case AD_POS_CENTER_BOT:
			params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			break;
		case AD_POS_BOT_LEFT:
			params.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case AD_POS_BOT_RIGHT:
			params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		}

		adViewLayout.setLayoutParams(params);
	}

	@Override
	public void show() {
		if(adView != null) {
			adViewLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showFullScreen() {
		if(interstitialAd != null && interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void showInHouseAd() {
	}

	@Override
	public void showRewardAds() {}
}
