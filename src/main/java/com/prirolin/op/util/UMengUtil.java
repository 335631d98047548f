/*
 * Static holder for share text templates, ad IDs and popup counts, with initAll running its five
 * private init steps only when testMode is true.
 */
package com.prirolin.op.util;

import android.content.Context;

import java.util.Map;

public abstract class UMengUtil
{
	static private final String TAG = "UMengUtil";
	static public String sShareTitle = "%s - Best game to Play!";
	static public String sShareText = "Can you beat me on this game?Find  \"%s\" on Google play! %u";
	
	static private void initPopups(Context context)
	{
	}
	
	static private void initChartboost(Context context)
	{
	}
	
	static private void initAdmob(Context context)
	{
	}
	
	static private void initSharing(Context context)
	{
	}
	static private void initRating(Context context)
	{
	}
	public static String sChartboostAppID;
	public static String sChartboostAppSignature;
	public static String sAdmobInterstialUnitID;
	public static String sAdmobBannerUnitID;
	public static boolean sIsAdmobBannerShow = false;
	static public void initAll(Context context, boolean testMode)
	{
		if(testMode)
		{
			initAdmob(context);
			initPopups(context);
			initChartboost(context);
			initSharing(context);
			initRating(context);
		}
	}
	
	
	public static int NODE_WIN = 3;
	public static int NODE_FAILE = 3;
	public static int NODE_PAUSE = 3;
	public static int NODE_LAUNCH = 0;
	public static int NODE_OPEN = 1;
	
	public static Map sPopupMap;
	/**
	 * Returns 0 when no map is set or the key is absent; otherwise the stored value must be an
	 * Integer, or the cast throws ClassCastException. Example: a map holding "x" mapped to 2
	 * yields 2 for "x" and 0 for "y".
	 */
	public static int getPopupCount(String nodeStr)
	{
		if(sPopupMap == null)
			return 0;
		
		Object o = sPopupMap.get(nodeStr);
		if(o == null)
			return 0;
		
		return (Integer) o;
	}

}
