/*
 * Checks which game nodes make OpMain's InterstitialShowLogic say it is time for an interstitial,
 * given UMengUtil's static NODE_OPEN and NODE_PAUSE. With 1 and 3, pause, win, fail and faile show
 * on calls 3 and 6, while win2, fail2, menu and null never show. With NODE_OPEN 2, only the
 * second-round nodes show.
 */
package com.prirolin.promo;

import static org.junit.Assert.assertEquals;

import com.cyvovex.finger.fruit.MainActivity;
import com.prirolin.op.util.UMengUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialShowLogicTest {
	private static final List<Boolean> NEVER = List.of(false, false, false, false, false, false);
	private static final List<Boolean> EVERY_THIRD = List.of(false, false, true, false, false, true);
	private OpMain.InterstitialShowLogic logic;

	@Before
	public void startTheApp() {
		Robolectric.buildActivity(MainActivity.class).setup();
		logic = OpMain.getOpMain().mInterstitialShowLogic;
	}

	@After
	public void restoreNodes() {
		// The node settings are static, so the defaults 1 and 3 are restored after each test.
		UMengUtil.NODE_OPEN = 1;
		UMengUtil.NODE_PAUSE = 3;
	}

	private List<Boolean> sixCalls(String node) {
		List<Boolean> shown = new ArrayList<>();
		for (int i = 0; i < 6; i++)
			shown.add(logic.isShowTime(node));
		return shown;
	}

	@Test
	public void withOpenOneWinAndFailShowEveryNthCallAndTheSecondNodesNever() {
		assertEquals(EVERY_THIRD, sixCalls("pause"));
		assertEquals(EVERY_THIRD, sixCalls("win"));
		assertEquals(EVERY_THIRD, sixCalls("fail"));
		assertEquals(EVERY_THIRD, sixCalls("faile"));
		assertEquals(NEVER, sixCalls("win2"));
		assertEquals(NEVER, sixCalls("fail2"));
		assertEquals(NEVER, sixCalls("menu"));
		assertEquals(NEVER, sixCalls(null));
	}

	@Test
	public void withOpenTwoOnlyTheSecondNodesShowAndADisabledNodeNever() {
		UMengUtil.NODE_OPEN = 2;
		// With NODE_PAUSE 0 the pause node never shows.
		UMengUtil.NODE_PAUSE = 0;
		assertEquals(EVERY_THIRD, sixCalls("win2"));
		assertEquals(EVERY_THIRD, sixCalls("faile2"));
		assertEquals(NEVER, sixCalls("win"));
		assertEquals(NEVER, sixCalls("fail"));
		assertEquals(NEVER, sixCalls("pause"));
	}
}
