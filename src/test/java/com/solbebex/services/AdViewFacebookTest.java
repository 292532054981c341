/*
 * Robolectric tests of AdViewFacebook on a plain Activity, so no switches run and each test starts
 * the backend's parts itself. Its loads answer one second later, with no listener, so nothing in
 * them is retried or reloaded without a new init.
 */
package com.solbebex.services;

import static com.solbebex.services.MainActivityTest.contentChild;
import static com.solbebex.services.MainActivityTest.gravity;
import static com.solbebex.services.MainActivityTest.hideShowMoveAndFade;
import static com.solbebex.services.MainActivityTest.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdViewFacebookTest {
	/**
	 * With a plain Activity, the content frame holds only what the backend adds.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final AdViewFacebook ads = new AdViewFacebook();

	@Test
	public void bannerStartsAtTopCentreAndMoves() {
		ads.initAds(activity);
		ViewGroup layout = contentChild(activity, 0);
		// Unlike AdMob's banner, this one starts at top centre, which is also where an unknown
		// position falls back to.
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity(layout));
		hideShowMoveAndFade(ads, layout, AdViewCustom.AD_POS_BOT_LEFT, Gravity.LEFT | Gravity.BOTTOM, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
	}

	@Test
	public void interstitialShowsOnlyOnceLoaded() {
		ads.initFullScreenAds(activity);
		ads.showFullScreen();
		// A show before the one-second answer does nothing.
		assertNull(ShadowDialog.getLatestDialog());
		runFor(1);
		ads.showFullScreen();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		shown.dismiss();
		runFor(1);
		ads.showFullScreen();
		// No load follows a close, so the latest dialog is still the first one.
		assertSame(shown, ShadowDialog.getLatestDialog());
		// This backend has no rewarded video and reports neither a load nor a reward.
		assertFalse(ads.isRewardAdsLoaded());
		assertFalse(ads.isRewardAdsGotReward());
	}

	@Test
	public void nothingShowsOfflineOrAfterDestroy() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ads.initFullScreenAds(activity);
		runFor(1);
		ads.showFullScreen();
		assertNull(ShadowDialog.getLatestDialog());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Once the network is back, only a fresh init asks for a new load.
		ads.initFullScreenAds(activity);
		runFor(1);
		// Destroy after a successful load is expected to drop the ad, so the show after it does
		// nothing.
		ads.onDestroy();
		ads.showFullScreen();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
