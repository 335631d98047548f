package com.prirolin.promo;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.gamemenu.engine.SDK;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.prirolin.op.regression.RegressionReceiver;
import com.prirolin.op.ui.RateView;
import com.prirolin.op.util.UMengUtil;

/**
 * Process-wide bridge between the game and the SDK. The most recently constructed instance is
 * published in the static opMain, and every static call* method reads it from there.
 */
public class OpMain{

	private static final String TAG = "OpMain";
	static OpMain opMain = null;
	View adExitView;
	BaseGameActivity mActivity;
	int showInterstitialRtn = -1;
	
	protected OpMain.InterstitialShowLogic mInterstitialShowLogic;

	public static boolean sCancelInterstitial = false;

	public OpMain(BaseGameActivity gc){
		this(gc, true, true);
	}
	
	public OpMain(BaseGameActivity gc, boolean  bindService){
		this(gc, true, bindService);
	}
	
	public OpMain(BaseGameActivity gc, boolean signIn_inBackground, boolean bindService){
		this(gc, true, bindService, true);
	}
	
	/**
	 * Must run on a thread with a Looper, because the AdManager checks create Handlers on the
	 * calling thread.
	 */
	public OpMain(BaseGameActivity gc, boolean signIn_inBackground, boolean bindService, boolean isInitReminder){
		// Published first because initLuanchPushTime reads opMain.mActivity rather than
		// this.mActivity.
		opMain = this;
		this.mActivity = gc;
		
		UMengUtil.initAll(mActivity,true);
		
		// The ad checks are started before the launch interstitial is requested.
		AdManager.scheduleCheck();
		AdManager.verifyAdIds();
		AdManager.checkAdResource();
		
		showLaunchAd();
		
		if (isInitReminder){
			initLuanchPushTime();
		}
	}
	
	public void googleConnet()
	{
	}
	
	final void switchQuitView()
	{
		SDK.onExit();
	}
	
	public void newAdmobBanner(Activity gc){
		
	}
	
	public void showLaunchAd(){
		SDK.onShowInteristitial();
	}
	
	/**
	 * Opens the SDK's more screen on the UI thread, the same as callToAchievements. Does nothing
	 * until an OpMain exists.
	 */
	public static void callRank(){
		if(getOpMain() != null)
			getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					SDK.onShowMore();
				}
			});
	}
	
	public static void callToAchievements(){
		if(getOpMain() != null)
			getOpMain().getMainActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					SDK.onShowMore();
				}
			});
	}
	
	public  static void callSubmitRankInfo(String rankName, int rankInfoValue){
	}
	
	public static void callAchievementsUnlock(String achId){
	}
	public static native void exitApp();
	public int showInterstitial()
	{
		return showInterstitial(null);
	}
	
	/**
	 * Requests an interstitial unless cancelInterstitial() was called or the installed
	 * InterstitialShowLogic says it is not show time for the node. The result is always -1.
	 */
	public int showInterstitial(String node)
	{
		if (sCancelInterstitial || (mInterstitialShowLogic != null && !mInterstitialShowLogic.isShowTime(node)))
			return -1;
		SDK.onShowInteristitial();
		return -1;
	}
	
	/**
	 * Also returns -1 when no OpMain exists, so a caller cannot tell the two cases apart.
	 */
	public static int callShowInterstitial(final String node){
		if (null != opMain){
			return opMain.showInterstitial(node);
		}
		return -1;
	}

	public static void callSignin(){
	}
	
	public static void callSignOut(){
	}
	
	public static boolean jniCall = false;
	/**
	 * Always returns true, even with no OpMain. Once jniCall is set to true, nothing in this class
	 * resets it.
	 */
	public static  boolean callOnBackPressed(){
		
		if(opMain != null){
			jniCall = true;
			opMain.getMainActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDK.onExit();
				}
			});
		}
		return true;
	}

	public boolean onBackPressed() {
		SDK.onExit();
		return true;
	}
	
	public static void callToRate()
	{
		if(opMain != null)
		{
			RateView.createAdQuitView(opMain, opMain.getMainActivity());
		}
	}
	
	public static void callViewInMarket(){
		if(opMain != null)
			opMain.getMainActivity().runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					SDK.onRate();
				}
			});
		
	}

	public static OpMain getOpMain(){
		return opMain;
	}

	public static String getApplicationName(Activity ctx) {
		PackageManager packageManager = null;
		 ApplicationInfo pai = null;
		    
		        try {
		            packageManager = ctx.getApplicationContext().getPackageManager();
		            pai = packageManager.getApplicationInfo(ctx.getPackageName(), 0);
		        } catch (PackageManager.NameNotFoundException e) {

		        }
		        return (String) packageManager.getApplicationLabel(pai);
		}
	
	public void setBannerPos(int x, int y)
	{
	}
	
	public void hideBanner()
	{
		SDK.onHideBanner();
	}
	
	public static void hiddenBanner()
	{
		SDK.onHideBanner();
	}
	
	public static void showBanner()
	{
		SDK.onShowBanner();
	}
	
	public static native void signSucc();
	public static native void signOutSucc();
	
	public void onStop()
	{  
	}

    public void onStart()
    {

    }

	public void onDestroy()
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}
	
	/**
	 * Calls the native exitApp before dropping references. Afterwards every static call* method
	 * becomes a no-op, because opMain is null.
	 */
	public void finish()
	{
		exitApp();
		mActivity = null;
		opMain = null;
	}
	
	public void resetAllState(Activity activity, boolean isSound, boolean isMusic)
	{
	}
	
	public BaseGameActivity getMainActivity(){
		return mActivity;
	}
	
	/**
	 * Needs mActivity, so it must not be called after finish.
	 */
	public void switchQuitViewInUIThread()
	{
		mActivity.runOnUiThread(new Runnable(){

			@Override
			public void run() {
				switchQuitView();
			}
		});
	}

	public static void callToMore() {
		
		final OpMain main = opMain;
		if(main != null){
			main.getMainActivity().runOnUiThread(new Runnable() {

				public void run() {
					main.showMoreApps();
				}
			});
		}
		
	}
	
	public void showMoreApps(){
		SDK.onShowMore();
	}
	
	
	/**
	 * Installs the counting logic only once. Later calls keep the first instance together with its
	 * counters.
	 */
	public void initInterstitialCall() {
		if (null != opMain && mInterstitialShowLogic == null){


            mInterstitialShowLogic = new InterstitialShowLogic() {
                private int pauseCount = 0;
                private int winCount = 0;
                private int failCount = 0;

                @Override
                public boolean isShowTime(String node) {
                    if ("pause".equals(node)) {
                        if (UMengUtil.NODE_PAUSE <= 0) {
                            return false;
                        }

                        // The counter advances only once every check for the node has passed, so
                        // disabled calls do not shift the cycle.
                        pauseCount++;

                        if (pauseCount % UMengUtil.NODE_PAUSE != 0) {
                            return false;
                        }

                    } else if (("win".equals(node))) {
                        if (UMengUtil.NODE_WIN <= 0) {
                            return false;
                        }

                        // win and fail/faile count only when NODE_OPEN is 1; win2 and fail2/faile2
                        // count only when it is 2.
                        if (UMengUtil.NODE_OPEN != 1) {
                            return false;
                        }

                        winCount++;

                        if (winCount % UMengUtil.NODE_WIN != 0) {
                            return false;
                        }
                    } else if (("faile".equals(node) || "fail".equals(node))) {
                        if (UMengUtil.NODE_FAILE <= 0) {
                            return false;
                        }

                        if (UMengUtil.NODE_OPEN != 1) {
                            return false;
                        }

                        // fail and fail2 share failCount, and win and win2 share winCount, so both
                        // variants advance the same cycle.
                        failCount++;

                        if (failCount % UMengUtil.NODE_FAILE != 0) {
                            return false;
                        }
                    } else if (("faile2".equals(node) || "fail2".equals(node))) {
                        if (UMengUtil.NODE_FAILE <= 0) {
                            return false;
                        }

                        if (UMengUtil.NODE_OPEN != 2) {
                            return false;
                        }

                        failCount++;

                        if (failCount % UMengUtil.NODE_FAILE != 0) {
                            return false;
                        }
                    } else if ("win2".equals(node)) {
                        if (UMengUtil.NODE_WIN <= 0) {
                            return false;
                        }

                        if (UMengUtil.NODE_OPEN != 2) {
                            return false;
                        }

                        winCount++;

                        if (winCount % UMengUtil.NODE_WIN != 0) {
                            return false;
                        }
                    } else {
                        // Unknown node names never show and never touch the counters.
                        return false;
                    }

                    return true;
                }
            };
			
			opMain.setInterstitialShowLogic(mInterstitialShowLogic);
		}
	}

	public void setInterstitialShowLogic(InterstitialShowLogic interstitialShowLogic) {
		this.mInterstitialShowLogic = interstitialShowLogic;
	}

	public void cancelInterstitial() {
		// Static, so cancelling through any instance affects all of them.
		sCancelInterstitial = true;
	}
	
	public interface InterstitialShowLogic {
		boolean isShowTime(String node);
	}

	/**
	 * 启动推送时间初始化
	 */
	public void initLuanchPushTime(){
		// Records the launch time and resets the notification count. commit writes synchronously
		// on the caller's thread before setReminder runs.
		SharedPreferences sp = opMain.mActivity.getSharedPreferences("luanch", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putLong("lastLuanchTime", System.currentTimeMillis());
		edit.putInt("regressionNotificationNum", 0);
		edit.commit();
		setReminder();
	}
	
	private void setReminder(){
		Intent intent = new Intent(mActivity, RegressionReceiver.class);
		intent.putExtra("avtivityName", mActivity.getClass().getName());
		PendingIntent pendingIntent = PendingIntent.getBroadcast(mActivity, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager) mActivity.getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR, pendingIntent);
	}
	
	public static void callShare(){
		if (null != opMain){
			opMain.getMainActivity().runOnUiThread(new Runnable() {
				public void run() {
					SDK.onShare();
				}
			});
		}
	}
}
