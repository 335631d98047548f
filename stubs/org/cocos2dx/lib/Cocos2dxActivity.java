package org.cocos2dx.lib;

import android.os.Bundle;

import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * Stand-in for the Cocos2d-x engine activity: shows the view that onCreateView returns.
 */
public abstract class Cocos2dxActivity extends BaseGameActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
