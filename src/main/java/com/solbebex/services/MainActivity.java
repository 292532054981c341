package com.solbebex.services;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: picks the ad backend from ConfigUtils, runs the inits that its switches turn
 * on and hands the activity's pause, resume and destroy on to the backend.
 */
public class MainActivity extends Activity {

	AdViewCustom adView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adView = ConfigUtils.USE_FACEBOOK_AD ? new AdViewFacebook() : new AdViewAdMob();
		if (ConfigUtils.USE_AD_MOB) {
			adView.initAds(this);
		}
		if (ConfigUtils.USE_AD_MOB_INHOUSE) {
			adView.initAdInHouse(this);
		}
		if (ConfigUtils.USE_AD_FULL) {
			adView.initFullScreenAds(this);
		}
		if (ConfigUtils.USE_AD_REWARD_VIDEO) {
			adView.initRewardAds(this);
		}
	}

	@Override
	protected void onDestroy() {
		adView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		adView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		adView.onResume();
	}
}
