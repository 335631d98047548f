package com.prirolin.promo;

import com.cyvovex.finger.fruit.R;

/**
 * Drawable resource ids of the comeback notifications that RegressionReceiver posts.
 */
public class Drawables {
	public static final int icon = R.drawable.icon;
}
