/*
 * Launcher entry point that inherits all behavior from SplashActivity unchanged.
 */
package com.cyvovex.finger.fruit;

import com.ad.splash.SplashActivity;

public class HomeLauncher extends SplashActivity
{
}
