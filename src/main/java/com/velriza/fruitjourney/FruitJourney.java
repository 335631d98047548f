/*
 * Cocos2d-x host activity that loads the native game library and runs fullscreen. It forwards
 * every lifecycle step, finish, back presses and activity results to one static OpMain created in
 * onCreate.
 */
package com.velriza.fruitjourney;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.prirolin.promo.OpMain;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FruitJourney extends Cocos2dxActivity {
	public static OpMain opMain;
	static {
		// Runs once when the class loads, before any instance is created.
		System.loadLibrary("game");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		opMain = new OpMain(this, true, true, true);
		opMain.setBannerPos(12, 13);
		opMain.initInterstitialCall();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Red 5, green 6, blue 5, no alpha, 16-bit depth and 8-bit stencil buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.out.println("onDestroy...");
		// opMain is dereferenced without a check here and in the other callbacks, so they rely on
		// onCreate having assigned it.
		opMain.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		opMain.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		opMain.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
		opMain.onStart();
	}

	protected void onStop() {
		super.onStop();
		System.out.println("onStop...");
		
		opMain.onStop();
	}
	
	public void finish() {
		opMain.finish();
		super.finish();
		
		System.out.println("finish...");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("onActivityResult...p1:" + requestCode + ",p2:" + resultCode + ".");
		if (resultCode != RESULT_CANCELED)
			opMain.googleConnet();
	}
	

	@Override
	public void onBackPressed() {
		// OpMain gets the first chance; the default back handling runs only when it returns false.
		if (!opMain.onBackPressed()) {
			super.onBackPressed();
		}
	}

}
