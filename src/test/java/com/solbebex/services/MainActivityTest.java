/*
 * Robolectric test of MainActivity, plus static helpers that both backend tests import.
 * contentChild and gravity read the views the backends add to the content frame, logged searches
 * the BLOCK_ADS log tag, and runFor drives the main looper's clock, so ads that load after a delay
 * can be answered. The lifecycle test checks that the switches pick AdMob and that a pause holds
 * back the banner's and the reward video's answers until resume.
 */
package com.solbebex.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The index counts views in the order they were added; a child at that index that is not a
	 * ViewGroup throws.
	 */
	static ViewGroup contentChild(Activity activity, int index) {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
	}

	static int gravity(View view) {
		// The content frame is a FrameLayout, so its children carry FrameLayout params.
		return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
	}

	static boolean logged(String message) {
		// Matches a whole message exactly, not part of one.
		return ShadowLog.getLogsForTag("BLOCK_ADS").stream().anyMatch(log -> log.msg.equals(message));
	}

	/** The banner jobs that both backends share: hide, show, a position, an unknown one, alpha. */
	static void hideShowMoveAndFade(AdViewCustom ads, ViewGroup layout, int position, int positionGravity, int defaultGravity) {
		ads.hide();
		assertEquals(View.GONE, layout.getVisibility());
		ads.show();
		assertEquals(View.VISIBLE, layout.getVisibility());
		ads.setPosition(position);
		assertEquals(positionGravity, gravity(layout));
		// 42 is not one of the positions, so it checks the fallback gravity.
		ads.setPosition(42);
		assertEquals(defaultGravity, gravity(layout));
		ads.setAlpha(0.5f);
		assertEquals(0.5f, layout.getChildAt(0).getAlpha(), 0);
	}

	static void runFor(int seconds) {
		// idle runs what is due now; idleFor then moves the clock on, running delayed posts whose
		// time has come, such as the one-second load answers. runFor(0) runs only what is already
		// queued.
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void startsAdMobWithTheSwitchesAndHandsOnItsLifecycle() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertTrue(activity.adView instanceof AdViewAdMob);
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(contentChild(activity, 0)));

		// Paused before the one-second answers: the interstitial has no pause and logs its load,
		// while the banner and the reward video are expected to hold theirs back.
		controller.pause();
		runFor(1);
		assertTrue(logged("INTERSTITAL IS LOADED"));
		assertFalse(logged("BANNER IS LOADED"));
		assertFalse(activity.adView.isRewardAdsLoaded());

		// Resume posts the held answers at once, so runFor(0) is enough to run them.
		controller.resume();
		runFor(0);
		assertTrue(logged("BANNER IS LOADED"));
		assertTrue(activity.adView.isRewardAdsLoaded());

		controller.pause().stop().destroy();
		// Destroy is expected to drop the loaded reward video.
		assertFalse(activity.adView.isRewardAdsLoaded());
	}
}
