/*
 * Checks the rate dialog that OpMain.callToRate shows: how many calls it takes to appear, its
 * texts, and how each answer changes later prompts. Answers are given by clicking the latest
 * AlertDialog's buttons. One test rewrites isNoRateTime in the rate_view preferences so that the
 * wait after No has passed.
 */
package com.prirolin.op.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.cyvovex.finger.fruit.MainActivity;
import com.cyvovex.finger.fruit.R;
import com.prirolin.promo.OpMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RateViewTest {
	private MainActivity main;

	@Before
	public void startTheApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Calls callToRate until the dialog shows; 0 when ten calls show none. */
	private int callsUntilShown() {
		// Baseline count, so only a dialog shown by these calls is counted.
		int shown = ShadowDialog.getShownDialogs().size();
		for (int calls = 1; calls <= 10; calls++) {
			OpMain.callToRate();
			if (ShadowDialog.getShownDialogs().size() > shown)
				return calls;
		}
		return 0;
	}

	private void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Lets work that the click posted to the main looper run before the next check.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void thirdCallShowsTheDialogAndYesOpensTheStorePage() {
		assertEquals(3, callsUntilShown());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rate Fruit Journey", shadowOf(dialog).getTitle().toString());
		assertEquals(main.getString(R.string.rate_content), shadowOf(dialog).getMessage().toString());
		// Yes sits on the negative button, No on the positive one and Later on the neutral one, so
		// the clicks below use those constants.
		assertEquals(main.getString(R.string.rate_yes), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals(main.getString(R.string.rate_no), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals(main.getString(R.string.rate_later), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());

		click(AlertDialog.BUTTON_NEGATIVE);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.cyvovex.finger.fruit", store.getDataString());
	}

	@Test
	public void laterAsksAgainAfterFiveCallsNoWaitsTwoDaysYesNeverAgain() {
		assertEquals(3, callsUntilShown());
		click(AlertDialog.BUTTON_NEUTRAL);
		// Later brings the next prompt on the fifth call; No then stops prompts for at least ten
		// calls.
		assertEquals(5, callsUntilShown());
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals(0, callsUntilShown());

		// 49 hours back is 176,400,000 ms, just past two days; after that the fifth call prompts
		// again, and Yes then stops the prompts.
		main.getSharedPreferences("rate_view", 0).edit()
				.putLong("isNoRateTime", System.currentTimeMillis() - 49L * 60 * 60 * 1000).commit();
		assertEquals(5, callsUntilShown());
		click(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(0, callsUntilShown());
	}
}
