/*
 * Robolectric tests of the AdMob backend as MainActivity's switches set it up, against ad classes
 * that answer a load one second after it is asked, on the main looper. They check the banner's
 * place and its size by screen shape, and the in-house medium rectangle. They also check that a
 * closed interstitial is replaced, that a reward is reported once and only for a whole video, and
 * that ads which failed to load are asked for again.
 */
package com.solbebex.services;

import static com.solbebex.services.MainActivityTest.contentChild;
import static com.solbebex.services.MainActivityTest.gravity;
import static com.solbebex.services.MainActivityTest.hideShowMoveAndFade;
import static com.solbebex.services.MainActivityTest.logged;
import static com.solbebex.services.MainActivityTest.runFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdViewAdMobTest {
	/**
	 * JUnit makes a new test object for each test, so each test starts from a freshly set-up
	 * activity and its own backend.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final AdViewCustom ads = activity.adView;

	@Test
	public void bannerLoadsAtBottomCentreAndMoves() {
		// The banner's layout is the first view added to the content frame.
		ViewGroup layout = contentChild(activity, 0);
		// One second lets the one-second load answer arrive.
		runFor(1);
		assertTrue(logged("BANNER IS LOADED"));
		// An unknown position is expected to fall back to bottom centre, the banner's starting
		// place.
		hideShowMoveAndFade(ads, layout, AdViewCustom.AD_POS_TOP_RIGHT, Gravity.RIGHT | Gravity.TOP, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	}

	/**
	 * 800 / 480 is about 1.67, within 16:9 (about 1.78), so the fixed 320 dp banner is expected;
	 * at Robolectric's default mdpi density one dp is one pixel.
	 */
	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void bannerIsFixedOnScreensUpTo16By9() {
		runFor(0);
		assertEquals(320, contentChild(activity, 0).getChildAt(0).getWidth());
	}

	/**
	 * 780 / 360 is about 2.17, taller than 16:9, so the full-width banner is expected: 360 dp
	 * across.
	 */
	@Test
	@Config(qualifiers = "w360dp-h780dp")
	public void bannerIsSmartOnTallerScreens() {
		runFor(0);
		assertEquals(360, contentChild(activity, 0).getChildAt(0).getWidth());
	}

	@Test
	public void inHouseBannerIsAMediumRectangleAtTopCentre() {
		// MainActivityTest finds one content child after setup, so the in-house switch is off; the
		// test calls the init itself, and its layout becomes the second child.
		ads.initAdInHouse(activity);
		runFor(1);
		ViewGroup layout = contentChild(activity, 1);
		assertTrue(logged("BANNER-InHouse IS LOADED"));
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity(layout));
		assertEquals(300, layout.getChildAt(0).getWidth());
		assertEquals(250, layout.getChildAt(0).getHeight());
		ads.hideInhouseAd();
		assertEquals(View.GONE, layout.getVisibility());
		ads.showInHouseAd();
		assertEquals(View.VISIBLE, layout.getVisibility());
		ads.setInHousePosition(AdViewCustom.AD_POS_BOT_LEFT);
		assertEquals(Gravity.LEFT | Gravity.BOTTOM, gravity(layout));
	}

	/**
	 * Each shown interstitial is used up, so a second dialog can only come from a new load started
	 * when the first one closed.
	 */
	@Test
	public void closedInterstitialIsReplaced() {
		runFor(1);
		ads.showFullScreen();
		Dialog shown = ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		shown.dismiss();
		runFor(1);
		ads.showFullScreen();
		assertNotSame(shown, ShadowDialog.getLatestDialog());
	}

	@Test
	public void rewardIsReportedOnceForAWholeVideoAndClearedByTheNextLoad() {
		runFor(1);
		ads.showRewardAds();
		assertFalse(ads.isRewardAdsLoaded());
		// The video is still showing when its 30 s run out, so the reward is given.
		runFor(30);
		ShadowDialog.getLatestDialog().dismiss();
		runFor(0);
		assertTrue(ads.isRewardAdsGotReward());
		assertFalse(ads.isRewardAdsGotReward());

		runFor(1);
		ads.showRewardAds();
		runFor(30);
		ShadowDialog.getLatestDialog().dismiss();
		// The load after the close answers here, and the test expects it to clear the reward that
		// was never read.
		runFor(1);
		assertTrue(ads.isRewardAdsLoaded());
		assertFalse(ads.isRewardAdsGotReward());

		ads.showRewardAds();
		// Closed after 10 s, so the video is no longer showing when its 30 s end, and no reward
		// comes.
		runFor(10);
		ShadowDialog.getLatestDialog().dismiss();
		runFor(30);
		assertFalse(ads.isRewardAdsGotReward());
	}

	@Test
	public void failedLoadsAreAskedForAgainOnShow() {
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, each load fails one second later with error code 2.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		runFor(1);
		assertFalse(ads.isRewardAdsLoaded());
		ads.showFullScreen();
		// Neither call shows anything; the test expects them to ask for the failed ads again,
		// since nothing else reloads them before the network returns.
		ads.showRewardAds();
		assertNull(ShadowDialog.getLatestDialog());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		runFor(1);
		assertTrue(ads.isRewardAdsLoaded());
		ads.showFullScreen();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
