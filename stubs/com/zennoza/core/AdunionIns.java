/*
 * Stand-in for the ad SDK's core. It is not the SDK and reaches no ad server: it shows plain
 * placeholder ads in the activity's content, reads the online parameters from the app's own
 * configuration (PropertyUtil), and hands the prize calls on to the prize module.
 */
package com.zennoza.core;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennoza.promote.prize.JoyPrizeCallback;
import com.zennoza.promote.prize.JoyPrizeFrame;
import com.zennoza.promote.prize.util.PropertyUtil;
import com.zennoza.unions.JoyBannerAdPosition;

public class AdunionIns {
	private static AdunionIns instance;
	private Activity activity;
	private boolean inited = false;
	private View banner;

	public static AdunionIns GetInstance(Activity act) {
		if (instance == null)
			instance = new AdunionIns();
		instance.activity = act;
		return instance;
	}

	public void InitAds() {
		inited = true;
	}

	public boolean haveSupportAd() {
		return inited;
	}

	public void ShowBannerAd(JoyBannerAdPosition position) {
		if (banner != null)
			return;
		float density = activity.getResources().getDisplayMetrics().density;
		banner = placeholder("AD", Color.parseColor("#455a64"));
		activity.addContentView(banner, new FrameLayout.LayoutParams((int) (320 * density), (int) (50 * density), position.gravity));
	}

	public void CloseBannerAd() {
		remove(banner);
		banner = null;
	}

	// A full-screen placeholder naming the ad point; a tap closes it.
	public void ShowAds(String adpoint) {
		View ad = placeholder("AD: " + adpoint, Color.parseColor("#283593"));
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove(v);
			}
		});
		activity.addContentView(ad, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	public int getProps(String name) {
		return Integer.parseInt(PropertyUtil.getProperty(activity, name, "0"));
	}

	public int getSwitchTime() {
		return getProps("switch_time");
	}

	public void ResumeAd() {
	}

	public void DestroyAd() {
		CloseBannerAd();
		ClosePrize();
	}

	public void ShowPrize(int position, JoyPrizeCallback callback, boolean dragable) {
		JoyPrizeFrame.getInstance(activity).show(activity, position, callback, dragable);
	}

	public void ClosePrize() {
		JoyPrizeFrame.getInstance(activity).close();
	}

	private TextView placeholder(String text, int color) {
		TextView view = new TextView(activity);
		view.setText(text);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(color);
		view.setGravity(Gravity.CENTER);
		return view;
	}

	private static void remove(View view) {
		if (view != null && view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
	}
}
