package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service: logs each event with its map.
 */
public class MobclickAgent {
	public static void onEvent(Context context, String name, Map map) {
		Log.i("MobclickAgent", name + " " + map);
	}
}
