/*
 * Abstract base for ad-network wrappers. Subclasses implement loading, readiness, showing and the
 * activity lifecycle hooks, while this class holds the host activity, its network config and a
 * flag that records whether an ad has been displayed.
 */
package com.ixlevik.bunnybug.looney2k19.looneydashfull;

import android.app.Activity;

abstract class AdBase {
	protected Activity mActivity;
	protected ConfigAdNet mConfigAdNet;
	
	private boolean isAdDisplayed;
	
	public AdBase(Activity activity, ConfigAdNet configAdNet) {
		this.mActivity = activity;
		this.mConfigAdNet = configAdNet;
		resetSate();
	}
	public abstract void initAd();
	public abstract void onStartActivity();
	public abstract void onResumeActivity();
	public abstract void onPauseActivity();
	public abstract void onStopActivity();
	public abstract void onDestroyActivity();
	public abstract boolean isReady();
	public abstract boolean showAd();	//returns true if the ad was shown.
	public abstract void loadAd();

	public void adDisPlayed() {
		this.isAdDisplayed = true;
	}
	
	public boolean isDisPlayed() {
		return this.isAdDisplayed;
	}
	
	/**
	 * Clears the displayed flag. The constructor calls it, so each instance starts as not
	 * displayed, and callers can call it again to re-arm after a show.
	 */
	public void resetSate() {
		this.isAdDisplayed = false;
	}
}
