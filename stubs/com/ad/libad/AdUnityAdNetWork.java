/*
 * No readiness check here, unlike AdColonyNetWork; init only logs its delay.
 */
package com.ad.libad;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the Unity Ads video network: logs each call.
 */
public class AdUnityAdNetWork {
	private static final String TAG = "AdUnityAdNetWork";
	public boolean isShow = false;

	public AdUnityAdNetWork(Activity activity, String gameId) {
		Log.i(TAG, "created for " + gameId);
	}

	public void init(long delay) {
		Log.i(TAG, "init " + delay);
	}

	public void ShowVideoUnityAd() {
		Log.i(TAG, "ShowVideoUnityAd");
	}

	public void onResume() {
		Log.i(TAG, "onResume");
	}

	public void onDestroy() {
		Log.i(TAG, "onDestroy");
	}
}
