package com.cyvovex.finger.fruit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its launcher icon does and prints what it logs and shows:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		HomeLauncher launcher = Robolectric.buildActivity(HomeLauncher.class).create().get();
		Intent intent = shadowOf(launcher).getNextStartedActivity();
		System.out.println("HomeLauncher opened " + intent.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).create().start().resume().get();
		ViewGroup content = main.findViewById(android.R.id.content);
		System.out.println("MainActivity shows " + content.getChildAt(0));
	}
}
