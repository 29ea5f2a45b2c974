/*
 * Splash screen that fills the window with the splash.png asset. On tap it starts the game
 * activity whose class name is Config.MAIN_GAME_CLASS, resolved through BaseActivity.getClass.
 */
package com.ixnelix.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.InputStream;

public class SplashActivity extends BaseActivity {
	LinearLayout screenMain;
	ImageView bgSplash;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(this);
	}

	private void initView(Context context) {
		// If the asset cannot be opened, setContentView is skipped and there is nothing to tap.
		try {
			screenMain = new LinearLayout(context);
			FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			screenMain.setLayoutParams(paramsRoot);
			// ImageView:
			bgSplash = new ImageView(context);
			LinearLayout.LayoutParams paramsbgSplash = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			bgSplash.setLayoutParams(paramsbgSplash);
			InputStream streambgSplash = getAssets().open("splash.png");
			Drawable drawbgSplash = Drawable.createFromStream(streambgSplash, null);
			// The drawable is already decoded at this point, so the asset stream can be closed
			// before it is used as the background.
			streambgSplash.close();
			bgSplash.setBackground(drawbgSplash);
			bgSplash.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tapToPlay();
				}
			});
			screenMain.addView(bgSplash);

			setContentView(screenMain);
		} catch (Exception e) {
		}
	}

	private void tapToPlay() {
		Intent intent = new Intent(SplashActivity.this, getClass(Config.MAIN_GAME_CLASS));
		// NO_ANIMATION suppresses the transition. The splash is not finished, so it stays on the
		// back stack under the game.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
	}
}
