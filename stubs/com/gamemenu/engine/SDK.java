package com.gamemenu.engine;

/**
 * Stand-in for the game menu SDK: forwards each call to the AbsSDK given to init, and does
 * nothing before init.
 */
public class SDK {
	private static AbsSDK sdk;

	public static void init(AbsSDK absSDK) {
		sdk = absSDK;
	}

	public static void onExit() {
		if (sdk != null)
			sdk.onExit();
	}

	public static void onShowInteristitial() {
		if (sdk != null)
			sdk.onShowInteristitial();
	}

	public static void onShowMore() {
		if (sdk != null)
			sdk.onShowMore();
	}

	public static void onRate() {
		if (sdk != null)
			sdk.onRate();
	}

	public static void onShare() {
		if (sdk != null)
			sdk.onShare();
	}

	public static void onShowBanner() {
		if (sdk != null)
			sdk.onShowBanner();
	}

	public static void onHideBanner() {
		if (sdk != null)
			sdk.onHideBanner();
	}
}
