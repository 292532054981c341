/*
 * Drives Google Mobile Ads behind the AdViewCustom contract with four ads: a bottom banner, a
 * medium-rectangle in-house banner, an interstitial and a rewarded video. Each init method creates
 * its ad and starts the first load. For the two banners, it also wraps the AdView in a
 * RelativeLayout added over the activity content, and the show, hide and position methods act on
 * that wrapper. The interstitial and rewarded listeners reload after each close and keep failure
 * flags that the show methods use to retry a load. onPause, onResume and onDestroy use adView
 * without a null check, so initAds must run first.
 */
package com.solbebex.services;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdViewAdMob implements AdViewCustom {

	/**
	 * Holds one of the AD_POS_* codes. Its default 0 equals AD_POS_CENTER_TOP until initAds stores
	 * the bottom-centre code, and setPosition compares against it to skip a repeated position.
	 */
	private int adPosition;
	private int adInHousePosition;

	private InterstitialAd interAd = null;
	private AdView adView = null;
	private AdView adViewInHouse = null;
	private RewardedVideoAd mRewardedVideoAd = null;
	private RelativeLayout adViewLayout = null;
	private RelativeLayout adViewInHouseLayout = null;
	/**
	 * True after the last interstitial load failed, which lets showFullScreen ask for a new load.
	 * A successful load or a close clears it.
	 */
	private boolean isInterAdFailedToLoad = false;
	private boolean isRewardVideoFailedToLoad = false;
	/**
	 * Set when the rewarded listener reports a reward or a completed video. Cleared when
	 * isRewardAdsGotReward reads it as true, or when the next rewarded ad finishes loading.
	 */
	private boolean isRewardAdsGotReward = false;
	/**
	 * Null until initRewardAds runs. The lifecycle methods need it because the rewarded ad's
	 * pause, resume and destroy take the activity.
	 */
	private Activity mActivity = null;

	@Override
	public void hide() {
		if (adView != null) {
			adViewLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void hideInhouseAd() {
		if (adViewInHouse != null) {
			adViewInHouseLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void initAdInHouse(Activity activity) {
		adViewInHouseLayout = new RelativeLayout(activity);
		
		adViewInHouse = new AdView(activity);
		adViewInHouse.setAdSize(AdSize.MEDIUM_RECTANGLE);
		adViewInHouse.setAdUnitId(ConfigUtils.BANNER_INHOUSE_ID);
		AdRequest adRequest = new AdRequest.Builder().build();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
		// Kept in step with the top-centre gravity above, so setInHousePosition(AD_POS_CENTER_TOP)
		// returns early instead of rebuilding params.
		adInHousePosition = AD_POS_CENTER_TOP;
		adViewInHouseLayout.addView(adViewInHouse);
		adViewInHouse.loadAd(adRequest);
		adViewInHouse.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("BLOCK_ADS", "BANNER-InHoise FAILED TO LOAD");
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d("BLOCK_ADS", "BANNER-InHouse IS LOADED");
			}

		});

		activity.addContentView(adViewInHouseLayout, params);
		adViewInHouse.setBackgroundColor(Color.TRANSPARENT);
		adViewInHouse.setBackgroundColor(Color.BLACK);
	}

	@Override
	public void initAds(Activity activity) {
		
		adViewLayout = new RelativeLayout(activity);

		adView = new AdView(activity);
		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		// Computed in float. For example, 1440x2560 gives 1.7777778f, which equals 16f / 9f
		// exactly, so that screen passes the 16:9 test below.
		final float heightToWidthRatio = 1f * displayMetrics.heightPixels / displayMetrics.widthPixels ;
		Log.d("AdViewAdMob - test", heightToWidthRatio + " , " + 16f / 9f);
		// Tall screens up to 16:9 get a fixed banner, everything else a smart banner
		if (displayMetrics.heightPixels / displayMetrics.density > 720 && 16f / 9f >= heightToWidthRatio) {
			// Example: 1440x2560 at density 3 is about 853 dp tall (over 720) at exactly 16:9, so
			// it gets BANNER. 1080x1920 at density 3 is only 640 dp tall, and 1080x2340 has a
			// ratio near 2.17, so both get SMART_BANNER.
			adView.setAdSize(AdSize.BANNER);
		} else {
			adView.setAdSize(AdSize.SMART_BANNER);
		}
		adView.setAdUnitId(ConfigUtils.BANNER_ID);
		
		AdRequest adRequest = new AdRequest.Builder().build();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		adPosition = AD_POS_CENTER_BOT;
		adViewLayout.addView(adView);
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("BLOCK_ADS", "BANNER FAILED TO LOAD");
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d("BLOCK_ADS", "BANNER IS LOADED");
			}

		});

		activity.addContentView(adViewLayout, params);
		adView.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void initFullScreenAds(Activity activity) {
		interAd = new InterstitialAd(activity);
		interAd.setAdUnitId(ConfigUtils.FULL_BANNER_ID);
		// Closing the ad reloads it at once, so a later showFullScreen finds an ad ready. A load
		// failure sets the flag that lets showFullScreen request another load.
		interAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				isInterAdFailedToLoad = false;
				interAd.loadAd(new AdRequest.Builder().build());
				Log.d("BLOCK_ADS", "INTERSTITAL IS CLOSED - REALOADED");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				isInterAdFailedToLoad = true;
				Log.d("BLOCK_ADS", "INTERSTITAL IS FAILED TO LOAD");
			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				isInterAdFailedToLoad = false;
				Log.d("BLOCK_ADS", "INTERSTITAL IS LOADED");
			}
		});
		// First load. Until it finishes, showFullScreen neither shows nor retries, because the
		// failure flag is still false.
		interAd.loadAd(new AdRequest.Builder().build());
	}

	@Override
	public void initRewardAds(Activity activity) {
		mActivity = activity;
		mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
		// Both onRewarded and onRewardedVideoCompleted set the reward flag, so finishing the video
		// counts as a reward.
		mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

			@Override
			public void onRewarded(RewardItem rewardItem) {
				isRewardAdsGotReward = true;
			}

			@Override
			public void onRewardedVideoAdClosed() {
				Log.d("ADMOD", "REWARD CLOSED");
				isRewardVideoFailedToLoad = false;
				// When this reload succeeds, onRewardedVideoAdLoaded clears the reward flag.
				// Callers must read isRewardAdsGotReward before then, or the reward is lost.
				mRewardedVideoAd.loadAd(ConfigUtils.REWARD_VIDEO_ID, new AdRequest.Builder().build());
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int errorCode) {
				isRewardVideoFailedToLoad = true;
				Log.d("ADMOD", "REWARD FAILED!");
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {

			}

			@Override
			public void onRewardedVideoAdLoaded() {
				Log.d("ADMOD", "REWARD LOADED");
				isRewardVideoFailedToLoad = false;
				isRewardAdsGotReward = false;
			}

			@Override
			public void onRewardedVideoAdOpened() {
			}

			@Override
			public void onRewardedVideoCompleted() {
				Log.d("ADMOD", "REWARD COMPLETED");
				isRewardAdsGotReward = true;
			}

			@Override
			public void onRewardedVideoStarted() {
			}

		});
		mRewardedVideoAd.loadAd(ConfigUtils.REWARD_VIDEO_ID, new AdRequest.Builder().build());
	}

	@Override
	public boolean isRewardAdsGotReward() {
		Log.d("ADMOD", "REWARD ASK COMPLETED");
		// The reward is consumed once it has been reported
		final boolean isRewardedCompleted = isRewardAdsGotReward;
		// Example: after one reward, the first call returns true and clears the flag. A second
		// call returns false until another reward arrives.
		if (isRewardedCompleted) {
			isRewardAdsGotReward = false;
		}
		return isRewardedCompleted;
	}

	@Override
	public boolean isRewardAdsLoaded() {
		if(mRewardedVideoAd != null) {
			return mRewardedVideoAd.isLoaded();
		} else {
			return false;
		}
	}

	@Override
	public void onDestroy() {
		adView.destroy();
		if (adViewInHouse != null) {
			adViewInHouse.destroy();
		}
		// The rewarded ad takes the activity stored by initRewardAds. Both checks skip this call
		// when rewarded ads were never set up.
		if (mRewardedVideoAd != null && mActivity != null) {
			mRewardedVideoAd.destroy(mActivity);
		}
	}

	@Override
	public void onPause() {
		adView.pause();
		if (adViewInHouse != null) {
			adViewInHouse.pause();
		}
		if (mRewardedVideoAd != null && mActivity != null) {
			mRewardedVideoAd.pause(mActivity);
		}
	}

	@Override
	public void onResume() {
		adView.resume();
		if (adViewInHouse != null) {
			adViewInHouse.resume();
		}
		if (mRewardedVideoAd != null && mActivity != null) {
			mRewardedVideoAd.resume(mActivity);
		}
	}

	@Override
	public void setAlpha(float alpha) {
		if (adView != null) {
			adView.setAlpha(alpha);
		}
	}

	@Override
	public void setInHousePosition(int pos) {
		if (adInHousePosition == pos) {
			return;
		}
		adInHousePosition = pos;
		// Bottom-centre is the fallback: a code outside the six cases is stored but keeps this
		// gravity. For example, pos 9 puts the rectangle at bottom-centre.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		switch (adInHousePosition) {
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

		// Replacing the params on the attached wrapper moves it. adViewInHouseLayout exists only
		// after initAdInHouse.
		adViewInHouseLayout.setLayoutParams(params);
	}

	@Override
	public void setPosition(int pos) {
		if (adPosition == pos) {
			return;
		}
		adPosition = pos;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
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
		if (adView != null) {
			adViewLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showFullScreen() {
		// With no ad ready, a new load is requested only if the last one failed. That call shows
		// nothing, though a later call may, and a load still in progress is left alone.
		if (interAd != null && interAd.isLoaded()) {
			interAd.show();
		} else if (isInterAdFailedToLoad) {
			interAd.loadAd(new AdRequest.Builder().build());
		}
	}

	@Override
	public void showInHouseAd() {
		if (adViewInHouse != null) {
			adViewInHouseLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showRewardAds() {
		if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
			mRewardedVideoAd.show();
		} else if (isRewardVideoFailedToLoad) {
			mRewardedVideoAd.loadAd(ConfigUtils.REWARD_VIDEO_ID, new AdRequest.Builder().build());
		}
	}
}
