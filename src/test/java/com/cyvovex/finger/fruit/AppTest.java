/*
 * Starts the app the way its icon does, through HomeLauncher into MainActivity, then drives the
 * static OpMain bridge and the activity. Each check reads what the engine, ad and analytics
 * classes logged under their own tags, so the tests match exact message text. The interstitial
 * test also advances the main looper clock so AdColony becomes ready.
 */
package com.cyvovex.finger.fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.ViewGroup;

import com.common.utils.UmengEvent;
import com.gamemenu.engine.SDK;
import com.prirolin.op.common.Widget;
import com.prirolin.promo.OpMain;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Before
	public void forgetTheLastActivity() {
		// SDK keeps its AbsSDK in a static field that outlives each test's activity; null makes
		// every SDK call do nothing until init is called again.
		SDK.init(null);
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * Requires that HomeLauncher started MainActivity and is finishing, then runs MainActivity
	 * through setup with that same intent, so any extras HomeLauncher added reach it.
	 */
	private static ActivityController<MainActivity> launch() {
		HomeLauncher launcher = Robolectric.buildActivity(HomeLauncher.class).create().get();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, intent).setup();
	}

	@Test
	public void launcherOpensMainActivityWithOpMainAndAds() {
		MainActivity main = launch().get();
		assertSame(main, OpMain.getOpMain().getMainActivity());
		ViewGroup content = main.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// 2000 is the banner delay and the id is the settings' getidAdmob; the 10000 below is the
		// AdColony init delay that later decides when it is ready.
		assertTrue(logs("GameSDKADV").contains("showBanner 2000 YOUR_ADMOB_BANNER_UNIT_ID"));
		assertTrue(logs("AdColonyNetWork").contains("init 10000"));
		assertTrue(logs("AdUnityAdNetWork").contains("init 14000"));
	}

	@Test
	public void interstitialFollowsNodeCountThenAdColonyOnceReadyAndStopsWhenCancelled() {
		launch();
		// With the pause node the first two calls show nothing and the third shows the AdMob
		// interstitial and a Unity video; AdColony is skipped because it is not ready until 10000
		// ms of uptime after init.
		OpMain.callShowInterstitial("pause");
		OpMain.callShowInterstitial("pause");
		assertFalse(logs("GameSDKADV").contains("showInteristitial 0 YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
		OpMain.callShowInterstitial("pause");
		assertTrue(logs("GameSDKADV").contains("showInteristitial 0 YOUR_ADMOB_INTERSTITIAL_UNIT_ID"));
		assertTrue(logs("AdUnityAdNetWork").contains("ShowVideoUnityAd"));
		assertFalse(logs("AdColonyNetWork").contains("show"));

		// Ten seconds of looper time carries uptime past AdColony's ready time, so the next third
		// call, the sixth, logs an AdColony show.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		for (int i = 0; i < 3; i++)
			OpMain.callShowInterstitial("pause");
		assertTrue(logs("AdColonyNetWork").contains("show"));

		OpMain.getOpMain().cancelInterstitial();
		try {
			// Drops earlier logs so the empty check covers only the calls made after the cancel.
			ShadowLog.reset();
			for (int i = 0; i < 3; i++)
				OpMain.callShowInterstitial("pause");
			assertTrue(logs("GameSDKADV").isEmpty());
		} finally {
			// sCancelInterstitial is static, so it is put back even when an assertion fails,
			// keeping the cancel out of other tests.
			OpMain.sCancelInterstitial = false;
		}
	}

	@Test
	public void moreRankAchievementsAndShareShowMoreWithAnInterstitial() throws InterruptedException {
		MainActivity main = launch().get();
		OpMain.callToMore();
		OpMain.callRank();
		OpMain.callToAchievements();
		OpMain.callShare();
		List<String> asked = logs("GameSDKADV");
		// Each of the four calls logs one showMore and one AdMob interstitial, so both counts are
		// 4.
		assertEquals(4, asked.stream().filter("showMore"::equals).count());
		assertEquals(4, asked.stream().filter("showInteristitial 0 YOUR_ADMOB_INTERSTITIAL_UNIT_ID"::equals).count());

		// The game thread asks for more games just before the activity finishes.
		Thread game = new Thread(OpMain::callToMore);
		game.start();
		game.join();
		main.finish();
		shadowOf(main.getMainLooper()).idle();
		// The fifth showMore shows that a request made on another thread is still delivered once
		// the main looper idles, even after finish.
		assertEquals(5, logs("GameSDKADV").stream().filter("showMore"::equals).count());
	}

	/** Records the banner calls that reach the activity. */
	public static class BannerActivity extends MainActivity {
		/**
		 * Filled with "show" and "hide" in call order; the overrides do not call super.
		 */
		final List<String> calls = new ArrayList<>();

		@Override
		public void onShowBanner() {
			calls.add("show");
		}

		@Override
		public void onHideBanner() {
			calls.add("hide");
		}
	}

	@Test
	public void bannerCallsReachTheActivity() {
		BannerActivity main = Robolectric.buildActivity(BannerActivity.class).setup().get();
		OpMain.showBanner();
		OpMain.hiddenBanner();
		OpMain.getOpMain().hideBanner();
		assertEquals(List.of("show", "hide", "hide"), main.calls);
	}

	@Test
	public void backPressAsksForBackAndMobileCoreInterstitial() {
		MainActivity main = launch().get();
		main.onBackPressed();
		assertFalse(main.isFinishing());
		// The activity's back press, which must not finish it, and the static callOnBackPressed
		// each log onBackPress and a MobileCore interstitial, giving two of each.
		assertTrue(OpMain.callOnBackPressed());
		List<String> asked = logs("GameSDKADV");
		assertEquals(2, asked.stream().filter("onBackPress"::equals).count());
		assertEquals(2, asked.stream().filter("showInteristitial 0 TYPE_MOBILDECORE"::equals).count());
	}

	@Test
	public void finishCallsNativeExitAppAndStopsTheBridge() {
		MainActivity main = launch().get();
		main.finish();
		// Finishing logs exitApp once under the game tag and clears OpMain; after that, static
		// calls reach no ad service.
		assertEquals(List.of("exitApp"), logs("game"));
		assertNull(OpMain.getOpMain());
		OpMain.callToMore();
		OpMain.callShowInterstitial("pause");
		assertFalse(logs("GameSDKADV").contains("showMore"));
	}

	@Test
	public void lifecycleReachesEveryAdNetwork() {
		launch().pause().stop().destroy();
		assertTrue(logs("GameSDKADV").containsAll(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy")));
		// AdColony gets no start or stop and Unity only resume and destroy, as those classes have
		// no other lifecycle methods.
		assertTrue(logs("AdColonyNetWork").containsAll(List.of("onResume", "onPause", "onDestroy")));
		assertTrue(logs("AdUnityAdNetWork").containsAll(List.of("onResume", "onDestroy")));
	}

	@Test
	public void analyticsEventReachesMobclickAgentWithItsMap() {
		launch();
		UmengEvent.onEvent("level_win", "level_7", 3);
		String logged = logs("MobclickAgent").get(0);
		assertTrue(logged.startsWith("level_win {"));
		// Entries are checked with contains rather than by position: the label maps to its value,
		// and __ct__ is 1.
		assertTrue(logged.contains("level_7=3") && logged.contains("__ct__=1"));
	}

	@Test
	public void widgetIconOpensTheApp() {
		AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		ShadowAppWidgetManager shadow = shadowOf(manager);
		int id = shadow.createWidget(Widget.class, R.layout.layout_widget);
		shadow.getViewFor(id).findViewById(R.id.app_icon).performClick();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(HomeLauncher.class.getName(), started.getComponent().getClassName());
	}
}
