/*
 * Loads the native game library when the class loads, then in onCreate shows layout main, creates
 * and initialises one AdunionIn and constructs CCDialog with this activity. Button clicks, resume
 * and destroy are all forwarded to that same AdunionIn object.
 */
package com.Dorrovik.Zombie.Killing.carzy.topgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.AdunionIn;
import com.CCDialog;

/**
 * The launcher activity: loads the game's engine, then starts the ad glue and the dialogs that
 * the engine calls. The buttons of layout main run those calls.
 */
public class MainActivity extends Activity {

	static {
		// Runs once, when the class is first loaded and before any onCreate; if the library cannot
		// be found, the class fails to load.
		System.loadLibrary("game");
	}

	private AdunionIn mAdunion;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		mAdunion = new AdunionIn(this);
		mAdunion.InitAds();
		new CCDialog(this);
	}

	// android:onClick of every button in layout main; an ad-point button is named after its ad point.
	public void onButton(View v) {
		switch (v.getId()) {
		case R.id.showbanner:
			mAdunion.ShowBannerAd();
			break;
		case R.id.closebanner:
			mAdunion.CloseBannerAd();
			break;
		case R.id.showPrize:
			mAdunion.showPrize();
			break;
		case R.id.closePrize:
			mAdunion.closePrize();
			break;
		case R.id.gainCoins:
			mAdunion.ShowProps();
			break;
		default:
			// Any other button becomes an ad point named by its id's resource entry name, so
			// R.id.gamescore asks for the ad of gamescore. Such a button therefore needs an id
			// declared in resources.
			mAdunion.ShowFullAds(getResources().getResourceEntryName(v.getId()));
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdunion.ResumeAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdunion.DestroyAd();
	}
}
