/*
 * Shows a rate-the-app dialog on the UI thread, gated by counters in the "rate_view" preferences.
 * The first two calls only count, and the third marks setup done and shows the dialog. After that
 * each call increments callNum and shows the dialog on every fifth call, unless the user has rated
 * or declined less than 48 hours ago. The dialog's buttons write back the state that drives this
 * gating.
 */
package com.prirolin.op.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.example.opmobfoxlib.R;
import com.prirolin.promo.OpMain;

public class RateView {

    @SuppressWarnings("unused")
    private static final String TAG = "RateView";

    public static void createAdQuitView(final OpMain parent, final Activity activity) {
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Phase one runs until isInitRateView is set: calls 1 and 2 only store the count,
                // and call 3 sets the flag and falls through to show the dialog.
                final SharedPreferences sp = activity.getSharedPreferences("rate_view", Context.MODE_PRIVATE);
                boolean isInitRateView = sp.getBoolean("isInitRateView", false);
                if (!isInitRateView) {
                    SharedPreferences.Editor editor = sp.edit();
                    int initRateViewIntoNum = sp.getInt("initRateViewIntoNum", 0);
                    initRateViewIntoNum = initRateViewIntoNum + 1;
                    if (initRateViewIntoNum < 3) {
                        editor.putInt("initRateViewIntoNum", initRateViewIntoNum);
                        editor.commit();
                        return;
                    } else {
                        editor.putBoolean("isInitRateView", true);
                        editor.commit();
                    }
                } else {
                    // Phase two: a rating stops prompts for good, and a decline blocks them for 48
                    // h (172,800,000 ms) from isNoRateTime, after which counting resumes with
                    // isNoRate still set.
                    boolean isRate = sp.getBoolean("isRate", false);
                    int callNum = sp.getInt("callNum", 0);
                    boolean isNoRate = sp.getBoolean("isNoRate", false);
                    long isNoRateTime = sp.getLong("isNoRateTime", 0);
                    callNum = callNum + 1;
                    // These early returns skip the store, so callNum does not advance while
                    // prompts are blocked.
                    if (isRate) {
                        return;
                    } else if (isNoRate) {
                        long c = System.currentTimeMillis() - isNoRateTime;
                        if (c < 48 * 60 * 60 * 1000) {
                            return;
                        }
                    }
                    // Calls 1–4 since the last reset only store the count, and the fifth resets it
                    // to 0 and shows the dialog.
                    if (callNum < 5) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("callNum", callNum);
                        editor.commit();
                        return;
                    } else {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("callNum", 0);
                        editor.commit();
                    }
                }
                String title = activity.getString(R.string.rate_name);
                // The literal "%s" in the title text is replaced with the app name rather than
                // passed through String.format.
                title = title.replace("%s", activity.getString(R.string.app_name));
                String content = activity.getString(R.string.rate_content);
                String yes = activity.getString(R.string.rate_yes);
                String no = activity.getString(R.string.rate_no);
                String later = activity.getString(R.string.rate_later);
                // The positive button carries the rate_no label and the negative button rate_yes,
                // and each listener writes to the sp captured above.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                        .setPositiveButton(no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining stores the time, so phase two holds back prompts for
                                // the next 48 h.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("isNoRate", true);
                                editor.putLong("isNoRateTime", System.currentTimeMillis());
                                editor.commit();
                            }
                        }).setNeutralButton(later, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Later only zeroes callNum, so the dialog comes back after five
                                // more calls.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putInt("callNum", 0);
                                editor.commit();
                            }
                        })
                        .setNegativeButton(yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                SharedPreferences.Editor editor = sp.edit();
                                // isRate is committed before OpMain.callViewInMarket runs, so
                                // later calls return at the isRate check.
                                editor.putBoolean("isRate", true);
                                editor.commit();

                                OpMain.callViewInMarket();
                            }
                        });
                builder.show();
            }
        });
    }

}
