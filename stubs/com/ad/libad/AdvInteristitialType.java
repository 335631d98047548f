package com.ad.libad;

/**
 * Stand-in for the ad library's interstitial kinds.
 */
public enum AdvInteristitialType {
	TYPE_MOBILDECORE
}
