/*
 * Checks, under Robolectric, how BaseActivity reports owned products, starts buys, handles a
 * purchase result, plays a background video and looks up classes, with SplashActivity as the
 * concrete BaseActivity. Each billing test registers a store first, either the unpaid
 * InAppBillingServiceStandIn or PaidBillingService, and only then builds the activity. Outcomes
 * are read from the latest toast and the isPurchased field.
 */
package com.ixnelix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.android.vending.billing.InAppBillingServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
	// The request code under which the billing library starts the store's purchase screen.
	private static final int PURCHASE_FLOW_REQUEST_CODE = 32459;

	/**
	 * setupActivity runs create, start and resume, so the activity is fully started before a test
	 * calls into it.
	 */
	private static BaseActivity open() {
		return Robolectric.setupActivity(SplashActivity.class);
	}

	@Test
	public void unpaidStoreOwnsNothingAndRefusesASubscription() {
		InAppBillingServiceStandIn.register(new InAppBillingServiceStandIn());
		BaseActivity game = open();
		assertFalse(game.checkPayIAP(Config.PRODUCT_ID_IAP));
		assertFalse(game.checkPaySUB(Config.PRODUCT_ID_IAP));
		game.paymentSUB(Config.PRODUCT_ID_IAP);
		assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isPurchased);
	}

	@Test
	public void ownedProductBoughtAgainSetsIsPurchased() {
		PaidBillingService.register(Config.PRODUCT_ID_IAP);
		BaseActivity game = open();
		assertTrue(game.checkPayIAP(Config.PRODUCT_ID_IAP));
		// The buy of the owned product gets RESULT_ITEM_ALREADY_OWNED from PaidBillingService, and
		// that answer alone must set isPurchased.
		game.iAPFreeClick();
		assertTrue(game.isPurchased);
	}

	@Test
	public void refusedPurchaseResultIsHandedOnToTheHandler() {
		InAppBillingServiceStandIn.register(new InAppBillingServiceStandIn());
		BaseActivity game = open();
		// The request code sends the result into the billing library's purchase handling. A
		// RESPONSE_CODE other than RESULT_OK (0) must end in the same Buy Error toast as a refused
		// buy.
		game.onActivityResult(PURCHASE_FLOW_REQUEST_CODE, Activity.RESULT_CANCELED,
				new Intent().putExtra("RESPONSE_CODE", 1));
		assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backgroundVideoPlaysTheRawResourceAndLoops() {
		BaseActivity game = open();
		VideoView video = new VideoView(game);
		game.initBackgroundVideo(video, 7, true);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("android.resource://com.ixlevik.bunnybug.looney2k19.looneydashfull/7", shadow.getVideoURIString());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		MediaPlayer player = new MediaPlayer();
		// The prepared listener is fired by hand on a fresh player to show that the true argument
		// makes playback loop.
		shadow.getOnPreparedListener().onPrepared(player);
		assertTrue(player.isLooping());
	}

	@Test
	public void unknownClassNameGivesNull() {
		assertNull(open().getClass("com.ixnelix.payment.NoSuchScreen"));
	}
}
