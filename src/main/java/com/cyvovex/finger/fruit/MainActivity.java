/*
 * Game activity that layers several ad networks over the FruitJourney base, which already drives
 * its own OpMain object. onCreate builds the ad objects after the base setup. Each lifecycle
 * callback first runs the base version and then forwards to whichever ad objects exist. The AbsSDK
 * game-event callbacks funnel mostly into onShowInteristitial, which picks one video network after
 * the GameSDKADV interstitial.
 */
package com.cyvovex.finger.fruit;

import android.os.Bundle;
import android.view.Gravity;

import com.ad.libad.AbsGameSDKADV;
import com.ad.libad.AdColonyNetWork;
import com.ad.libad.AdUnityAdNetWork;
import com.ad.libad.AdvInteristitialType;
import com.ad.libad.GameSDKADV;
import com.ad.libad.TypeAttachBanner;
import com.core.io.Utils;
import com.gamemenu.engine.AbsSDK;
import com.gamemenu.engine.SDK;
import com.google.android.gms.ads.AdSize;
import com.ironsource.mobilcore.MobileCore;
import com.velriza.fruitjourney.FruitJourney;

public class MainActivity extends FruitJourney implements AbsSDK {
	private GameSDKADV gameSDKADV;
	private AdColonyNetWork adColonyNetWork;
	private AdUnityAdNetWork adUnityAdNetWork;
	/**
	 * Configuration read by GameSDKADV; it is built with the instance, so it exists before
	 * onCreate passes it in. Null IDs are returned for StartApp and Chartboost.
	 */
	private AbsGameSDKADV absGameSDKADV = new AbsGameSDKADV() {
		
		@Override
		public String getidDeviceTest() {
			return "YOUR_TEST_DEVICE_ID";
		}
		
		@Override
		public String getidAdmob() {
			return "YOUR_ADMOB_BANNER_UNIT_ID";
		}
		
		@Override
		public MobileCore.LOG_TYPE getLogTypeMobileCore() {
			return MobileCore.LOG_TYPE.PRODUCTION;
		}
		
		@Override
		public String getIdPopupAdomb() {
			return "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
		}
		
		@Override
		public String getIdDevStartapp() {
			return null;
		}
		
		@Override
		public String getIdAppStartapp() {
			return null;
		}
		
		@Override
		public String getDevHashMobileCore() {
			return "YOUR_MOBILECORE_DEV_HASH";
		}
		
		@Override
		public MobileCore.AD_UNITS getAdUnitsMobileCore() {
			return MobileCore.AD_UNITS.INTERSTITIAL;
		}
		
		@Override
		public AdSize getAdSizeAdmob() {
			return AdSize.BANNER;
		}
		
		@Override
		public TypeAttachBanner getTypeAttachBanner() {
			return TypeAttachBanner.TYPE_CONTENT_VIEW;
		}
		
		@Override
		public int getGravity() {
			// Combined flags anchor the banner to the bottom edge and centre it horizontally.
			return Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		
		@Override
		public String getChartBoostAppId() {
			return null;
		}
		
		@Override
		public String getChartBoostAppSignature() {
			return null;
		}
		
		@Override
		public String getCategory() {
			return "Puzzle";
		}
	};
	@Override
	public void onStart() {
		super.onStart();
		// Fields stay null if onCreate threw before assigning them, so each forward is guarded.
		if (gameSDKADV != null)
			gameSDKADV.onStart();
	}
	@Override
	public void onStop() {
		super.onStop();
		if (gameSDKADV != null)
			gameSDKADV.onStop();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (gameSDKADV != null)
			gameSDKADV.onPause();
		if (adColonyNetWork != null)
			adColonyNetWork.onPause();

	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (gameSDKADV != null)
			gameSDKADV.onResume();
		if (adColonyNetWork != null)
			adColonyNetWork.onResume();
		if (adUnityAdNetWork != null)
			adUnityAdNetWork.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (gameSDKADV != null)
			gameSDKADV.onDestroy();
		if (adColonyNetWork != null)
			adColonyNetWork.onDestroy();
		if (adUnityAdNetWork != null)
			adUnityAdNetWork.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Steps run in order, and an exception at any step leaves every later field null. The
		// exception is only printed, so the activity keeps running with fewer ad sources.
		try {
			SDK.init(this);
			// Created first because the banner, interstitial and more calls all go through it.
			gameSDKADV = new GameSDKADV(this, absGameSDKADV);
			gameSDKADV.startEngineSDK(5000);
			gameSDKADV.initMobileCoreAndStartApp(3000);
			adColonyNetWork = new AdColonyNetWork(this, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
			adColonyNetWork.init(10000L);
			adUnityAdNetWork = new AdUnityAdNetWork(this, "YOUR_UNITY_ADS_GAME_ID");
			adUnityAdNetWork.init(14000L);
			gameSDKADV.showBanner(2000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onExit() {
		// The back press is forwarded before the MobileCore-type interstitial is requested.
		if (gameSDKADV != null)
			gameSDKADV.onBackPress();
		if (gameSDKADV != null)
			gameSDKADV.showInteristitial(0, AdvInteristitialType.TYPE_MOBILDECORE);
	}

	@Override
	public void onRate() {
		Utils.rate(MainActivity.this);
	}

	@Override
	public void onShare() {
		// Sharing shows the more screen and, through onShowMore, an interstitial too.
		onShowMore();
	}

	@Override
	public void onGameOver() {

	}

	@Override
	public void onGamePause() {
		onShowInteristitial();
	}

	@Override
	public void onGameResume() {
	}

	@Override
	public void onGameNextLevel() {
		
	}

	@Override
	public void onShowInteristitial() {
		if (gameSDKADV != null)
			gameSDKADV.showInteristitial(0);
		// AdColony is used only when it is not already showing and is ready. Otherwise Unity Ads
		// is tried when not showing, with no readiness check. The GameSDKADV interstitial above is
		// requested whenever that object exists.
		if (adColonyNetWork != null && !adColonyNetWork.isShow && adColonyNetWork.isReady()) {
			adColonyNetWork.show();
		}else if (adUnityAdNetWork != null && !adUnityAdNetWork.isShow) {
			adUnityAdNetWork.ShowVideoUnityAd();
		}
	}

	@Override
	public void onShowBanner(int position) {

	}

	@Override
	public void onShowBanner() {
		
	}

	@Override
	public void onHideBanner() {
		
	}

	@Override
	public void onShowMore() {
		if (gameSDKADV != null)
			gameSDKADV.showMore();
		// Every more request is followed by an interstitial attempt.
		onShowInteristitial();
	}

	@Override
	public void onShowAd(String type) {
		onShowInteristitial();
	}

}
