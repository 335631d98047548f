/*
 * Checks the comeback notifications. Starting MainActivity sets an hourly alarm aimed at
 * RegressionReceiver. Firing it posts a notification only when the stored last launch time is far
 * enough back, and each notification moves to the next of seven titles. Each firing writes
 * lastLuanchTime into the "luanch" preferences, resends a copy of the alarm's saved broadcast and
 * idles the main looper, so the receiver has run before the notification is read.
 */
package com.prirolin.op.regression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyvovex.finger.fruit.MainActivity;
import com.prirolin.promo.Strings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RegressionReceiverTest {
	/**
	 * One hour in milliseconds: 3,600,000.
	 */
	private static final long HOUR = 60L * 60 * 1000;
	private MainActivity main;
	private ShadowAlarmManager.ScheduledAlarm alarm;
	private SharedPreferences launch;
	private NotificationManager notifications;

	@Before
	public void startTheApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The alarm the activity sets at start; the tests resend its saved broadcast instead of
		// waiting for the alarm to go off.
		alarm = shadowOf(main.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
		launch = main.getSharedPreferences("luanch", 0);
		notifications = main.getSystemService(NotificationManager.class);
	}

	/** Fires the alarm as if the last launch was hoursAgo hours ago and returns what it posted. */
	private Notification fireAfter(long hoursAgo) {
		// For 21 hours this stores now minus 75,600,000 ms; commit writes synchronously, so the
		// value is in place before the broadcast reads it.
		launch.edit().putLong("lastLuanchTime", System.currentTimeMillis() - hoursAgo * HOUR).commit();
		return fire();
	}

	private Notification fire() {
		// Clearing first makes a null result mean this firing posted nothing, not that an older
		// notification was left over.
		notifications.cancelAll();
		// A copy each time, as the receiver rewrites the intent it gets.
		main.sendBroadcast(new Intent(shadowOf(alarm.operation).getSavedIntent()));
		ShadowLooper.idleMainLooper();
		return shadowOf(notifications).getNotification(RegressionReceiver.NOTIFICATION_ID);
	}

	@Test
	public void launchSetsHourlyAlarmAndFirstNotificationOpensTheActivity() {
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
		Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
		assertEquals(RegressionReceiver.class.getName(), broadcast.getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), broadcast.getStringExtra("avtivityName"));

		Notification notification = fireAfter(21);
		assertEquals(main.getString(Strings.regressionTitle1), notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(main.getString(Strings.regressionText1), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void waitsGrowCountRunsOneToSevenThenStartsAgainFromNow() {
		// The first notification needs a last launch between 19 and 21 hours back and the second
		// between 59 and 61; titles 3 to 7 then follow at 500 hours each.
		assertNull(fireAfter(19));
		assertEquals(main.getString(Strings.regressionTitle1), fireAfter(21).tickerText);
		assertNull(fireAfter(59));
		assertEquals(main.getString(Strings.regressionTitle2), fireAfter(61).tickerText);
		int[] titles = {Strings.regressionTitle3, Strings.regressionTitle4, Strings.regressionTitle5,
				Strings.regressionTitle6, Strings.regressionTitle7};
		for (int title : titles)
			assertEquals(main.getString(title), fireAfter(500).tickerText);

		// After the seventh notification the count is back to 0, and firing without moving
		// lastLuanchTime back posts nothing.
		assertEquals(0, launch.getInt("regressionNotificationNum", -1));
		assertNull(fire());
	}
}
