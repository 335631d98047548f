package com.common.utils;

import com.prirolin.promo.OpMain;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class UmengEvent {
	static final String TAG = "UmengEvent";

	/**
	 * Reports one event whose single attribute maps event_hash to count as text; needs an OpMain
	 * already constructed, and always returns 0.
	 */
	public static int onEvent(String event_name, String event_hash, int count)
	{
	    Map<String, String> event_arg = new HashMap<String, String>();
	    event_arg.put(event_hash, String.valueOf(count));
	    event_arg.put("__ct__", "1");
	    MobclickAgent.onEvent(OpMain.getOpMain().getMainActivity(), event_name, event_arg);
	    return 0;
	}
}
