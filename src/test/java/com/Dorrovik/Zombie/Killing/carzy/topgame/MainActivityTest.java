/*
 * Starts MainActivity under Robolectric with the ad and dialog singletons cleared. It then presses
 * layout main's buttons and checks what appears in the window: the banner and its closing, the
 * full ad for an ad point, and the coins logged for gainCoins.
 */
package com.Dorrovik.Zombie.Killing.carzy.topgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.AdunionIn;
import com.CCDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void start() {
		// Both singletons are static. Without clearing them, a test could get the objects made by
		// an earlier test's activity.
		AdunionIn.mInstanceAdunion = null;
		CCDialog.dlgInstance = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ArrayList<View> withText(String text) {
		ArrayList<View> views = new ArrayList<View>();
		// findViewsWithText matches any view whose text contains the string, ignoring case. It
		// searches the whole decor view, so it also finds views added with addContentView.
		activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
		return views;
	}

	@Test
	public void startShowsMainAndMakesTheGlue() {
		assertNotNull(activity.findViewById(R.id.gamestart));
		AdunionIn ad = (AdunionIn) AdunionIn.GetInstance();
		assertTrue(ad.haveSupportAd());
		assertEquals(30, ad.getSwitchTime());
		assertNotNull(CCDialog.rtnInstance());
		assertSame(activity, CCDialog.actInstance);
	}

	@Test
	public void bannerShowsAtTheBottomCentreAndCloses() {
		click(R.id.showbanner);
		View banner = withText("AD").get(0);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// A second show must not add another banner, so the window still holds exactly one view
		// with AD in its text.
		click(R.id.showbanner);
		assertEquals(1, withText("AD").size());
		click(R.id.closebanner);
		assertNull(banner.getParent());
	}

	@Test
	public void adPointShowsAnAdNamingIt() {
		click(R.id.gamescore);
		// The ad's text names the button's id, gamescore, and a tap on the ad takes it out of the
		// window.
		View ad = withText("AD: gamescore").get(0);
		ad.performClick();
		assertNull(ad.getParent());
	}

	@Test
	public void gainCoinsPaysTheConfiguredCoins() {
		click(R.id.gainCoins);
		// ShadowLog collects Log calls. The first entry under tag test must report the 250 coins
		// paid.
		assertEquals("coin:250", ShadowLog.getLogsForTag("test").get(0).msg);
	}
}
