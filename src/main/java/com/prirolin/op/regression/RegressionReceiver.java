/*
 * Posts a reminder notification when a broadcast arrives and enough time has passed since a stored
 * timestamp, stepping through seven text variants. The "luanch" preferences hold that timestamp
 * and a count of reminders shown. Each broadcast computes the next count and derives its wait from
 * it, and writes the count back only when it posts. Tapping the notification opens the activity
 * named in the intent's extras.
 */
package com.prirolin.op.regression;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.prirolin.promo.Drawables;
import com.prirolin.promo.Strings;

public class RegressionReceiver extends BroadcastReceiver {

    /**
     * Every reminder uses this id, so each new notify replaces the previous one still on screen.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing keys read as zero: with no stored timestamp the elapsed time is the whole epoch,
        // so the check passes, and with no stored count this becomes reminder 1.
        SharedPreferences launchSp = context.getSharedPreferences("luanch", Context.MODE_PRIVATE);
        long lastLuanchTime = launchSp.getLong("lastLuanchTime", 0);
        int regressionNotificationNum = launchSp.getInt("regressionNotificationNum",  0);
        regressionNotificationNum = regressionNotificationNum + 1;
        // The wait is 10·n·(n−1)+40 hours: n=2 gives 60 h, n=3 gives 100 h and n=7 gives 460 h,
        // all counted from the same timestamp, since this receiver moves it only after reminder 7.
        long waitTime = 60L * 60 * 1000 * (10 * regressionNotificationNum * (regressionNotificationNum - 1) + 40);
        // The formula would give 40 h for n=1, so the first reminder waits 20 h instead
        // (72,000,000 ms, within int range).
        if (regressionNotificationNum == 1) {
            waitTime = 3600 * 1000 * 20;
        }
        // When the wait has not passed nothing is written, so the same n is computed again on the
        // next broadcast.
        if (System.currentTimeMillis() - lastLuanchTime > waitTime) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Bundle bundle = intent.getExtras();
            // The broadcast must carry extras naming an activity class in this package, and the
            // incoming intent itself is reused as the launch intent.
            String avtivityName = bundle.getString("avtivityName");
            intent.setComponent(new ComponentName(context.getPackageName(), avtivityName));
            intent.setAction(Intent.ACTION_VIEW);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            // A count outside 1–7 matches no branch and leaves both texts empty.
            String content = "";
            String ticker = "";
            if (regressionNotificationNum == 1) {
                content = context.getString(Strings.regressionText1);
                ticker = context.getString(Strings.regressionTitle1);
            } else if (regressionNotificationNum == 2) {
                content = context.getString(Strings.regressionText2);
                ticker = context.getString(Strings.regressionTitle2);
            } else if (regressionNotificationNum == 3) {
                content = context.getString(Strings.regressionText3);
                ticker = context.getString(Strings.regressionTitle3);
            } else if (regressionNotificationNum == 4) {
                content = context.getString(Strings.regressionText4);
                ticker = context.getString(Strings.regressionTitle4);
            } else if (regressionNotificationNum == 5) {
                content = context.getString(Strings.regressionText5);
                ticker = context.getString(Strings.regressionTitle5);
            } else if (regressionNotificationNum == 6) {
                content = context.getString(Strings.regressionText6);
                ticker = context.getString(Strings.regressionTitle6);
            } else if (regressionNotificationNum == 7) {
                content = context.getString(Strings.regressionText7);
                ticker = context.getString(Strings.regressionTitle7);
            }
            Notification notification = new Notification(Drawables.icon, ticker, System.currentTimeMillis());
            notification.setLatestEventInfo(context, ticker, content, pendingIntent);
            notification.defaults = Notification.DEFAULT_SOUND;
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            notificationManager.notify(NOTIFICATION_ID, notification);

            SharedPreferences.Editor editor = launchSp.edit();
            // Reaching 7 restarts the cycle: the count returns to 0 and the timestamp moves to
            // now, so the next reminder again waits 20 h.
            if (regressionNotificationNum >= 7) {
                editor.putInt("regressionNotificationNum",  0);
                editor.putLong("lastLuanchTime", System.currentTimeMillis());
            } else {
                editor.putInt("regressionNotificationNum",  regressionNotificationNum);
            }
            editor.commit();
        }
    }
}
