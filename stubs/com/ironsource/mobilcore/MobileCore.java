package com.ironsource.mobilcore;

/**
 * Stand-in for the MobileCore ad service settings.
 */
public class MobileCore {
	public enum LOG_TYPE { PRODUCTION }

	public enum AD_UNITS { INTERSTITIAL }
}
