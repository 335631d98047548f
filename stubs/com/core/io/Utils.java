package com.core.io;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the outside utility library: opens the running app's store page.
 */
public class Utils {
	public static void rate(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
