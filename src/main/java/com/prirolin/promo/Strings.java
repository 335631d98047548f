/*
 * Gives the app's R.string ids for the comeback notifications fixed names in the promo package:
 * seven titles and seven texts, numbered 1 to 7. RegressionReceiverTest expects title 1 with text
 * 1 on the first notification, title 2 on the second, and titles 3 to 7 after that, in order.
 */
package com.prirolin.promo;

import com.cyvovex.finger.fruit.R;

/**
 * String resource ids of the comeback notifications that RegressionReceiver posts.
 */
public class Strings {
	/**
	 * Title n and text n belong to the same notification, counting from 1.
	 */
	public static final int regressionTitle1 = R.string.regressionTitle1;
	public static final int regressionTitle2 = R.string.regressionTitle2;
	public static final int regressionTitle3 = R.string.regressionTitle3;
	public static final int regressionTitle4 = R.string.regressionTitle4;
	public static final int regressionTitle5 = R.string.regressionTitle5;
	public static final int regressionTitle6 = R.string.regressionTitle6;
	public static final int regressionTitle7 = R.string.regressionTitle7;
	public static final int regressionText1 = R.string.regressionText1;
	public static final int regressionText2 = R.string.regressionText2;
	public static final int regressionText3 = R.string.regressionText3;
	public static final int regressionText4 = R.string.regressionText4;
	public static final int regressionText5 = R.string.regressionText5;
	public static final int regressionText6 = R.string.regressionText6;
	public static final int regressionText7 = R.string.regressionText7;
}
