package com.android.vending.billing;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/***************************************************************************************************************************
 * STAND-IN for Google Play's in-app billing service, which is not here. It answers unpaid: billing is supported,
 * nothing is owned, and every buy request is refused, so no purchase completes.
 * register() binds it under Robolectric the way a phone binds the real service, and has the billing library's
 * background tasks run at once, so that what the store owns is known as soon as it connects.
 ****************************************************************************************************************************/
public class InAppBillingServiceStandIn extends IInAppBillingService.Stub {
	public static final int RESULT_OK = 0;
	public static final int RESULT_ERROR = 6;

	public static void register(IInAppBillingService.Stub service) {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		intent.setPackage("com.android.vending");
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName("com.android.vending", "InAppBillingService"), service);
	}

	protected static Bundle response(int code) {
		Bundle bundle = new Bundle();
		bundle.putInt("RESPONSE_CODE", code);
		return bundle;
	}

	@Override
	public int isBillingSupported(int apiVersion, String packageName, String type) {
		return RESULT_OK;
	}

	@Override
	public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
		return RESULT_OK;
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle bundle = response(RESULT_OK);
		bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
		bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
		return bundle;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		return response(RESULT_ERROR);
	}

	@Override
	public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
			String developerPayload, Bundle extraParams) {
		return response(RESULT_ERROR);
	}

	@Override
	public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
			String type, String developerPayload) {
		return response(RESULT_ERROR);
	}

	@Override
	public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
		return null;
	}

	@Override
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		return RESULT_ERROR;
	}

	@Override
	public int stub(int apiVersion, String packageName, String type) {
		return RESULT_OK;
	}

	@Override
	public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
			Bundle extraParams) {
		return null;
	}
}
