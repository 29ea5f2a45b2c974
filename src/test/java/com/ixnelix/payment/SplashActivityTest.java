/*
 * Checks the launch path. The app's launch intent resolves to SplashActivity, which shows
 * screenMain with a background on bgSplash, and a tap on bgSplash starts the main game activity.
 */
package com.ixnelix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void launchShowsSplashAndTapStartsTheGame() {
		InAppBillingServiceStandIn.register(new InAppBillingServiceStandIn());
		Application app = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest, so a change to the launcher activity there
		// makes this test fail.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertSame(splash.screenMain, content.getChildAt(0));
		assertNotNull(splash.bgSplash.getBackground());

		splash.bgSplash.performClick();
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(Config.MAIN_GAME_CLASS, started.getComponent().getClassName());
		// Equality with this single flag means that no other intent flag is set on the started
		// game.
		assertEquals(Intent.FLAG_ACTIVITY_NO_ANIMATION, started.getFlags());
	}
}
