/*
 * isReady stays false until init, then turns true once uptime passes init's delay; show only logs.
 */
package com.ad.libad;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/**
 * Stand-in for the AdColony video network: logs each call; ready once init's delay has passed.
 */
public class AdColonyNetWork {
	private static final String TAG = "AdColonyNetWork";
	public boolean isShow = false;
	private long readyAt = Long.MAX_VALUE;

	public AdColonyNetWork(Activity activity, String appId, String zoneId) {
		Log.i(TAG, "created for " + appId + " " + zoneId);
	}

	public void init(long delay) {
		readyAt = SystemClock.uptimeMillis() + delay;
		Log.i(TAG, "init " + delay);
	}

	public boolean isReady() {
		return SystemClock.uptimeMillis() >= readyAt;
	}

	public void show() {
		Log.i(TAG, "show");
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
