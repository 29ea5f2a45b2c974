/*
 * Extends the ad base with an optional listener through which popup-style ad subclasses can report
 * load, open, click, close, impression and error events.
 */
package com.ixlevik.bunnybug.looney2k19.looneydashfull;

import android.app.Activity;

abstract class AdPBase extends AdBase {
	/**
	 * Null until setOnListenerPopupNet is called; nothing in this class invokes it.
	 */
	protected OnListenerPopupNet mOnListenerPopupNet;
	
	
	public AdPBase(Activity activity, ConfigAdNet configAdNet) {
		super(activity, configAdNet);
	}


	public interface OnListenerPopupNet {
		public abstract void onAdLoaded();
		public abstract void onAdFailedToLoad();
		public abstract void onAdOpened();
		public abstract void onAdLeftApplication();
		public abstract void onAdClosed();
		public abstract void onAdImpression();
		public abstract void onAdClicked();
		public abstract void onError();
	}
	
	public void setOnListenerPopupNet(OnListenerPopupNet mOnListenerPopupNet) {
		this.mOnListenerPopupNet = mOnListenerPopupNet;
	}
}
