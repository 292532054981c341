/*
 * Contract shared by the ad back ends: a positioned banner, a second in-house banner, full-screen
 * and rewarded ads, and forwarding of activity lifecycle calls.
 */
package com.solbebex.services;

import android.app.Activity;

public interface AdViewCustom {
	
	/**
	 * Screen-position codes 0 to 5 passed to setPosition and setInHousePosition; each
	 * implementation maps them to layout gravity.
	 */
	public static final int AD_POS_CENTER_TOP = 0;
	public static final int AD_POS_TOP_LEFT = 1;
	public static final int AD_POS_TOP_RIGHT = 2;
	public static final int AD_POS_CENTER_BOT = 3;
	public static final int AD_POS_BOT_LEFT = 4;
	public static final int AD_POS_BOT_RIGHT = 5;
	
	public void hide();
	public void hideInhouseAd();
	public void initAdInHouse(Activity activity);
	public void initAds(Activity activity);
	public void initFullScreenAds(Activity activity);
	public void initRewardAds(Activity activity);
	public boolean isRewardAdsGotReward();
	public boolean isRewardAdsLoaded();
	public void onDestroy();
	public void onPause();
	public void onResume();
	public void setAlpha(float alpha);
	public void setInHousePosition(int pos);
	public void setPosition(int pos);
	public void show();
	public void showFullScreen();
	public void showInHouseAd();
	public void showRewardAds();
}
