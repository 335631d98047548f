package com.gamemenu.engine;

/**
 * Stand-in for the game menu SDK's callbacks, which the app's activity answers.
 */
public interface AbsSDK {
	void onExit();
	void onRate();
	void onShare();
	void onGameOver();
	void onGamePause();
	void onGameResume();
	void onGameNextLevel();
	void onShowInteristitial();
	void onShowBanner(int position);
	void onShowBanner();
	void onHideBanner();
	void onShowMore();
	void onShowAd(String type);
}
