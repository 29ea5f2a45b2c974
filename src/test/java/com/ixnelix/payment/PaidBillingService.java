/*
 * Supplies a paid billing service for tests. Purchase queries for in-app items list one owned
 * product, and every buy request answers that the item is already owned.
 */
package com.ixnelix.payment;

import android.os.Bundle;

import com.android.vending.billing.InAppBillingServiceStandIn;

/***************************************************************************************************************************
 * Tests only: the billing stand-in set to paid. It owns one in-app product, and a buy of it answers "already owned".
 ****************************************************************************************************************************/
class PaidBillingService extends InAppBillingServiceStandIn {
	private static final int RESULT_ITEM_ALREADY_OWNED = 7;
	private final String owned;

	private PaidBillingService(String owned) {
		this.owned = owned;
	}

	static void register(String owned) {
		register(new PaidBillingService(owned));
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
		// Only in-app queries gain the product. Subscription queries keep the empty lists, so no
		// subscription is owned.
		if ("inapp".equals(type)) {
			bundle.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(
					"{\"productId\":\"" + owned + "\",\"purchaseToken\":\"token\"}");
			// The signature list gets an entry as well, so both lists stay the same length.
			bundle.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add("");
		}
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		// This answer is returned for any sku, not only the owned one.
		return response(RESULT_ITEM_ALREADY_OWNED);
	}
}
