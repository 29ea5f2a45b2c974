/*
 * Exercises SaleActivityP's screen: its views are built with backgrounds, Try It is refused while
 * the store owns nothing, and Cancel or Back closes the screen. An unpaid store is registered
 * before every test. The typeP 201 case registers a paid one over it, so that Cancel can finish.
 */
package com.ixnelix.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.android.vending.billing.InAppBillingServiceStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaleActivityPTest {
	@Before
	public void bindUnpaidStore() {
		InAppBillingServiceStandIn.register(new InAppBillingServiceStandIn());
	}

	private static SaleActivityP open(Intent intent) {
		// A null intent starts the screen with no typeP extra.
		return Robolectric.buildActivity(SaleActivityP.class, intent).setup().get();
	}

	@Test
	public void showsBackgroundTryItAndCancelFromAssets() {
		SaleActivityP sale = open(null);
		// screenMain must be the view set as the content, which makes it the first child of the
		// content frame.
		assertSame(sale.screenMain, ((ViewGroup) sale.findViewById(android.R.id.content)).getChildAt(0));
		assertNotNull(sale.screenMain.getBackground());
		assertNotNull(sale.btnTryIt.getBackground());
		assertNotNull(sale.btnCancel.getBackground());
	}

	@Test
	public void tryItIsRefusedWhileUnpaid() {
		open(null).btnTryIt.performClick();
		assertEquals("Buy Error", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelAndBackFinishWithoutTypeP() {
		SaleActivityP byCancel = open(null);
		byCancel.btnCancel.performClick();
		assertTrue(byCancel.isFinishing());
		SaleActivityP byBack = open(null);
		byBack.onBackPressed();
		assertTrue(byBack.isFinishing());
	}

	// The unpaid 201 path exits the process, so it is not run here.
	@Test
	public void closeFromGameFinishesOnceAProductIsOwned() {
		// This runs after the @Before registration and uses the same bind intent, so the service
		// owning PRODUCT_ID_IAP_3 is the one the activity binds.
		PaidBillingService.register(Config.PRODUCT_ID_IAP_3);
		SaleActivityP sale = open(new Intent().putExtra("typeP", 201));
		sale.btnCancel.performClick();
		assertTrue(sale.isFinishing());
	}
}
