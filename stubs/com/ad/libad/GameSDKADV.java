/*
 * Banner, interstitial and MobileCore init lines end with a value read from the settings object,
 * and the tests match these exact strings.
 */
package com.ad.libad;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the ad library's banner, interstitial and more-apps service: logs each call.
 */
public class GameSDKADV {
	private static final String TAG = "GameSDKADV";
	private final AbsGameSDKADV settings;

	public GameSDKADV(Activity activity, AbsGameSDKADV settings) {
		this.settings = settings;
		Log.i(TAG, "created for " + activity.getClass().getName());
	}

	public void startEngineSDK(int delay) {
		Log.i(TAG, "startEngineSDK " + delay);
	}

	public void initMobileCoreAndStartApp(int delay) {
		Log.i(TAG, "initMobileCoreAndStartApp " + delay + " " + settings.getAdUnitsMobileCore());
	}

	public void showBanner(int delay) {
		Log.i(TAG, "showBanner " + delay + " " + settings.getidAdmob());
	}

	public void showInteristitial(int delay) {
		Log.i(TAG, "showInteristitial " + delay + " " + settings.getIdPopupAdomb());
	}

	public void showInteristitial(int delay, AdvInteristitialType type) {
		Log.i(TAG, "showInteristitial " + delay + " " + type);
	}

	public void showMore() {
		Log.i(TAG, "showMore");
	}

	public void onBackPress() {
		Log.i(TAG, "onBackPress");
	}

	public void onStart() {
		Log.i(TAG, "onStart");
	}

	public void onStop() {
		Log.i(TAG, "onStop");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
