/*
 * Full-screen sale offer built in code. onCreate picks one of three background and button image
 * pairs at random, draws them with a close button, and reads the typeP extra. Tapping the button
 * starts a purchase through BaseActivity.saleClick. Closing either finishes the activity or, when
 * typeP is 201 and none of the three products is owned, ends the process.
 */
package com.ixnelix.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.Random;

public class SaleActivityP extends BaseActivity {
	FrameLayout screenMain;
	RelativeLayout mRelativeLayout;	
	ImageView btnCancel;	
	LinearLayout btnTryIt;
	/**
	 * arrayBG and arrayBtn are indexed together, so both need the same length, matching the bound
	 * used in randomIndex.
	 */
	String[] arrayBG = { "sale/bgsale.png", "sale/bg_sale_2.png",
			"sale/bg_sale_3.png" };
	String[] arrayBtn = { "sale/button_7_day.png", "sale/btn_TryIt_2.png",
			"sale/btn_TryIt_3.png" };

	int index;
	int typeP;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		index = randomIndex();
		initView(this, getBackground(arrayBG[index]),
				getButton(arrayBtn[index]));
		// Read after the view is built. It defaults to 0 when absent, which makes close simply
		// finish.
		typeP = getIntent().getIntExtra("typeP", 0);
	}

	/**
	 * Converts dp to pixels for the display density and rounds; for example, 40 dp at density 2.0
	 * gives 80 px.
	 */
	private int size(int dp) {
		Resources r = getResources();
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, r.getDisplayMetrics()));
	}

	private Drawable getBackground(String pathBG) {
		Drawable background = null;
		// Any failure to open or decode the asset leaves the result null, and the view is then
		// drawn without that image.
		try {
			background = Drawable.createFromStream(getAssets().open(pathBG),
					null);
		} catch (Exception e) {
		}
		return background;
	}

	private Drawable getButton(String pathBtn) {
		Drawable button = null;
		try {
			button = Drawable
					.createFromStream(getAssets().open(pathBtn), null);
		} catch (Exception e) {
		}
		return button;
	}

	private int randomIndex() {
		// Returns 0, 1 or 2, one value for each entry of arrayBG and arrayBtn.
		return (new Random()).nextInt(3);
	}

	private void initView(Context context, Drawable bg, Drawable btn) {
		// If any step throws, for instance when btnCancel.png cannot be opened, the catch skips
		// setContentView and nothing built here is shown.
		try {
			screenMain = new FrameLayout(context);
			FrameLayout.LayoutParams paramsRoot = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			screenMain.setBackground(bg);
			screenMain.setLayoutParams(paramsRoot);
			// Layout:	
			mRelativeLayout = new RelativeLayout(context);
			FrameLayout.LayoutParams paramsmRelativeLayout = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT);
			mRelativeLayout.setLayoutParams(paramsmRelativeLayout);
			screenMain.addView(mRelativeLayout);
			//btn try it:
			btnTryIt = new LinearLayout(context);
			RelativeLayout.LayoutParams paramsbtnTryIt = new RelativeLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, size(40));
			// Full-width bar 40 dp tall, inset 25 dp on each side and lifted 90 dp above the
			// bottom edge set by the ALIGN_PARENT_BOTTOM rule below.
			paramsbtnTryIt.setMargins(size(25), 0, size(25), size(90));
			paramsbtnTryIt.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			btnTryIt.setLayoutParams(paramsbtnTryIt);
			btnTryIt.setBackground(btn);
			btnTryIt.setOrientation(LinearLayout.VERTICAL);
			btnTryIt.setFocusable(true);
			btnTryIt.setClickable(true);
			btnTryIt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pay7Day();
				}
			});
			mRelativeLayout.addView(btnTryIt);
			
			//btn Cancel:
			btnCancel = new ImageView(context);
			// Added to the FrameLayout rather than the RelativeLayout, so it sits over the
			// top-right corner with a 3 dp margin.
			FrameLayout.LayoutParams parambtnCancel = new FrameLayout.LayoutParams(
					size(25), size(25), Gravity.RIGHT | Gravity.TOP);
			parambtnCancel.setMargins(0, size(3), size(3), 0);
			btnCancel.setLayoutParams(parambtnCancel);
			btnCancel.setPadding(size(4), size(4), size(4), size(4));
			Drawable drawbtnCancel = Drawable.createFromStream(getAssets().open(
					"btnCancel.png"), null);
			btnCancel.setBackground(drawbtnCancel);
			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeClick();
				}
			});
			
			screenMain.addView(btnCancel);
			setContentView(screenMain);
		} catch (Exception e) {
		}

	}

	private void pay7Day() {
		saleClick();
	}

	private void closeClick() {
		close();
	}
	@Override
	public void onBackPressed() {
		close();
	}
	private void close(){
		if (typeP == 201) {
			// With typeP 201 the screen finishes normally only if the billing processor reports
			// one of the three products as owned; otherwise System.exit ends the whole process.
			if (checkPayIAP(Config.PRODUCT_ID_IAP) || checkPayIAP(Config.PRODUCT_ID_IAP_2) ||checkPayIAP(Config.PRODUCT_ID_IAP_3)) {
				finish();
			} else
				System.exit(0);
		}else{
			finish();
		}
	}

}
