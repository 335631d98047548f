package com.google.example.games.basegameutils;

import android.app.Activity;

/**
 * Stand-in for the games sign-in base activity: a plain Activity.
 */
public class BaseGameActivity extends Activity {
}
