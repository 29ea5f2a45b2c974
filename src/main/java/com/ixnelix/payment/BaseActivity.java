/*
 * Activity base that wraps the anjlab BillingProcessor for in-app purchases and subscriptions,
 * plus helpers for playing a raw video resource and loading a class by name. onCreate builds the
 * processor from the Config keys. Billing results come back through onActivityResult and the
 * billingHandler callbacks, which set isPurchased or show an error toast. The check and payment
 * methods use bp, so they can only be called after onCreate has run.
 */
package com.ixnelix.payment;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Toast;
import android.widget.VideoView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.Random;

public class BaseActivity extends Activity {
	protected Activity mActivity;
	/**
	 * Set only by onProductPurchased during this activity's life and reset in onCreate; it does
	 * not reflect earlier purchases, which checkPayIAP queries from the processor instead.
	 */
	protected boolean isPurchased = false;
	
	private BillingProcessor bp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		isPurchased = false;
		// Must run before any check or payment method, since each of them dereferences bp.
		initBilling();
	}

	private void initBilling() {
		bp = new BillingProcessor(this, Config.LICENSE_KEY, Config.MERCHANT_ID, this.billingHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The processor returns true when the result belongs to its purchase flow; only results it
		// did not handle go to the default handling.
		if (!bp.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * As a field initializer this runs before onCreate, so the handler already exists when
	 * initBilling passes it to the processor.
	 */
	BillingProcessor.IBillingHandler billingHandler = new BillingProcessor.IBillingHandler() {
		@Override
		public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
			try {
				isPurchased = true;
			} catch (Exception e) {
			}
		}

		@Override
		public void onPurchaseHistoryRestored() {
		}

		@Override
		public void onBillingError(int errorCode, @Nullable Throwable error) {
			// The error code and throwable are not shown; every billing error gives the same short
			// message.
			showToastMsg("Buy Error");
		}

		@Override
		public void onBillingInitialized() {
		}
	};

	private void showToastMsg(final String msg) {
		// Posting through runOnUiThread lets this be called from any thread, while the Toast
		// itself is shown on the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// Check payment IAP:
	public boolean checkPayIAP(String idIAP) {
		return bp.isPurchased(idIAP);
	}

	// Check payment SUB:
	public boolean checkPaySUB(String idSUB) {
		return bp.isSubscribed(idSUB);
	}

	// Purchases IAP:
	public void paymentIAP(String idIAP) {
		bp.purchase(mActivity, idIAP);
	}

	// Purchases SUB:[Subscription]
	public void paymentSUB(String idSUB) {
		bp.subscribe(mActivity, idSUB);
	}

	/***************************************************************************************************************************
	 * Init playing video:
	 ****************************************************************************************************************************/
	public void initBackgroundVideo(final VideoView videoView, final int idVideo, final boolean loop) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Builds an android.resource URI from the package name and the resource id, so
				// idVideo must be a resource of this app's package.
				String uriPath = "android.resource://" + getPackageName() + "/" + idVideo;
				Uri uri = Uri.parse(uriPath);
				videoView.setVideoURI(uri);
				videoView.requestFocus();
				videoView.start();
				if (loop) {
					// VideoView has no looping setter, so looping is set on the MediaPlayer once
					// it reports it is prepared.
					videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							mp.setLooping(true);
						}
					});
				}
			}
		});

	}
	/***************************************************************************************************************************
	 * Look up a class by name.
	 * 
	 * @return obj Class, or null if not found:
	 ****************************************************************************************************************************/
	public Class<?> getClass(String name) {
		// Stays null when Class.forName throws, so callers get null rather than an exception for
		// an unknown name.
		Class<?> classType = null;
		try {
			classType = Class.forName(name);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return classType;
	}
	/***************************************************************************************************************************
	 * Click buy IAP:
	 ****************************************************************************************************************************/	
	public void iAPFreeClick(){
		paymentIAP(Config.PRODUCT_ID_IAP);
	}
	/***************************************************************************************************************************
	 * Click subscriber:
	 ****************************************************************************************************************************/	
	public void iAPSubClick(){
		paymentIAP(Config.PRODUCT_ID_IAP_2);
	}
	/***************************************************************************************************************************
	 * Click button sale:
	 ****************************************************************************************************************************/
	public void saleClick() {
		// nextInt(5) yields 0 to 4. A 1 picks PRODUCT_ID_IAP, a 2 picks PRODUCT_ID_IAP_3, and 0, 3
		// and 4 fall to the default, so PRODUCT_ID_IAP_2 is chosen three times in five.
		int i = (new Random()).nextInt(5);
		switch (i) {
		case 1:
			paymentIAP(Config.PRODUCT_ID_IAP);
			break;
		case 2:
			paymentIAP(Config.PRODUCT_ID_IAP_3);
			break;
		default:
			paymentIAP(Config.PRODUCT_ID_IAP_2);
			break;
		}
	}
}
