package com.ad.libad;

/**
 * Stand-in for the ad library's banner placements.
 */
public enum TypeAttachBanner {
	TYPE_CONTENT_VIEW
}
