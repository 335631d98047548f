package com.prirolin.promo;

/**
 * Posted by AdManager.scheduleCheck(long) after a failed check; runs the ad-id check again.
 */
class DelayedTask implements Runnable {
	@Override
	public void run() {
		AdManager.verifyAdIds();
	}
}
