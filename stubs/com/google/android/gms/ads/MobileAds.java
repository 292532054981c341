// Stand-in for the Google Mobile Ads SDK: hands out rewarded videos. A shown video lasts 30 s; one
// closed before its end gives no reward.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

	public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		// Each call gives a new ad in this stub, unlike the Google Mobile Ads SDK, which returns
		// one shared instance.
		return new RewardedVideo(context);
	}

	private static class RewardedVideo implements RewardedVideoAd {
		private final Loader loader;
		private RewardedVideoAdListener listener;

		RewardedVideo(Context context) {
			loader = new Loader(context);
		}

		@Override
		public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
			this.listener = listener;
		}

		@Override
		public void loadAd(String adUnitId, AdRequest request) {
			loader.load(() -> listener.onRewardedVideoAdLoaded(), errorCode -> listener.onRewardedVideoAdFailedToLoad(errorCode));
		}

		@Override
		public boolean isLoaded() {
			return loader.loaded;
		}

		@Override
		public void show() {
			if (!loader.loaded) {
				return;
			}
			Dialog video = loader.show(dialog -> listener.onRewardedVideoAdClosed());
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			loader.later(30000, () -> {
				if (video.isShowing()) {
					listener.onRewardedVideoCompleted();
					listener.onRewarded(new RewardItem());
				}
			});
		}

		@Override
		public void pause(Context context) {
			loader.pause();
		}

		@Override
		public void resume(Context context) {
			loader.resume();
		}

		@Override
		public void destroy(Context context) {
			loader.destroy();
		}
	}
}
