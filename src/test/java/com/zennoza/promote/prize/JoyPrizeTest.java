/*
 * Each test starts MainActivity and presses showPrize, so the floating prize icon is already in
 * the window. It then checks the icon, the timer panel and the pages the panel opens. The tests
 * prepare the preferences file that JoyPrizeTimer writes, so that the prize is either due or
 * counting down. Work done on background threads is awaited by polling and idling the main looper.
 */
package com.zennoza.promote.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Dorrovik.Zombie.Killing.carzy.topgame.MainActivity;
import com.Dorrovik.Zombie.Killing.carzy.topgame.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zennoza.promote.prize.util.PrizeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The prize widget and panel, reached from MainActivity's showPrize button as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class JoyPrizeTest {
	private Application app;
	private ActivityController<MainActivity> main;
	private ActivityController<JoyPrizeTimerActivity> panel;
	private SharedPreferences prefs;

	@Before
	public void start() {
		app = RuntimeEnvironment.getApplication();
		// Mode 0 is MODE_PRIVATE, and the name matches the file JoyPrizeTimer writes, so these are
		// the stored prize times.
		prefs = app.getSharedPreferences("joyfwres_prize", 0);
		main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.showPrize).performClick();
		idle();
	}

	@After
	public void stop() {
		if (panel != null)
			panel.pause().stop().destroy();
		main.pause().stop().destroy();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View find(String name) {
		// Panel views are found by resource name, the same way the prize code looks them up.
		return panel.get().findViewById(PrizeUtil.getResourcesId(app, name, "id"));
	}

	// Opens the panel, then lets its timer thread post its first tick.
	private void openPanel() throws InterruptedException {
		panel = Robolectric.buildActivity(JoyPrizeTimerActivity.class).setup();
		TextView countDown = (TextView) find("joyfwres_prize_count_down");
		// Polls at most 100 times, 20 ms apart, for about 2 seconds in all, until the countdown
		// has text. Each idle runs whatever the timer thread has posted. Running out of rounds
		// does not fail here; the test's own asserts do.
		for (int i = 0; i < 100 && countDown.getText().length() == 0; i++) {
			Thread.sleep(20);
			idle();
		}
	}

	@Test
	public void iconOpensThePanelIsDraggedAndCloses() {
		View icon = main.get().findViewById(PrizeUtil.getResourcesId(app, "joyfwres_prize_icon", "id"));
		View frame = (View) icon.getParent();
		// The icon's parent is the inflated frame placed in the content view. The test expects it
		// at bottom right, which is corner 4 of JoyPrizeFrame.show.
		assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) frame.getLayoutParams()).gravity);
		icon.performClick();
		assertEquals(JoyPrizeTimerActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		long now = SystemClock.uptimeMillis();
		// Down at (10, 10) and a move to (40, 30) shift the frame 30 across and 20 down. The up
		// that follows a move is consumed, so no click happens and no activity starts.
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
		icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 40, 30, 0));
		assertEquals(30f, frame.getTranslationX(), 0.01f);
		assertNull(shadowOf(app).getNextStartedActivity());

		main.get().findViewById(R.id.closePrize).performClick();
		assertNull(frame.getParent());
	}

	@Test
	public void claimWhenDuePaysAndRestartsTheTimer() throws InterruptedException {
		// With no stored time, the test expects the prize to be due at once: the countdown reads
		// +500 and the claim button is visible.
		prefs.edit().clear().commit();
		openPanel();
		assertEquals("+500", ((TextView) find("joyfwres_prize_count_down")).getText().toString());
		assertEquals(3, ((ViewGroup) find("joyfwres_prize_give_coins_num")).getChildCount());
		View claim = find("joyfwres_prize_give_coins_btn_active");
		assertEquals(View.VISIBLE, claim.getVisibility());
		claim.performClick();
		idle();
		assertEquals("+ 500 COINS", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, claim.getVisibility());
		// Claiming restarts the timer about 300 seconds ahead. The lower bound leaves up to 5
		// seconds for the time spent since the click.
		long next = prefs.getLong("prize_give_time", 0) - System.currentTimeMillis();
		assertTrue(next > 295000 && next <= 300000);
	}

	@Test
	public void countsDownWhileNotDueAndPaysNothing() throws InterruptedException {
		// A time 90.5 s ahead should make the countdown read about 01:30. The pattern accepts
		// 01:00 to 01:39, so a late tick or either rounding still passes.
		prefs.edit().putLong("prize_give_time", System.currentTimeMillis() + 90500).commit();
		openPanel();
		assertTrue(((TextView) find("joyfwres_prize_count_down")).getText().toString().matches("01:[0-3][0-9]"));
		find("joyfwres_prize_give_coins_btn_active").performClick();
		idle();
		// Robolectric clears toasts between tests, so null means a click while the prize is not
		// due showed no toast.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingWhileATickIsQueuedDoesNotCrash() throws InterruptedException {
		prefs.edit().putLong("prize_give_time", System.currentTimeMillis() + 90500).commit();
		openPanel();
		// Stopping and then waiting 300 ms lets the timer thread queue more ticks. onDestroy is
		// then called directly, and the final idle runs those ticks against the destroyed panel,
		// which must not throw.
		panel.pause().stop();
		Thread.sleep(300);
		panel.get().onDestroy();
		// Cleared so that stop does not destroy the panel a second time.
		panel = null;
		idle();
	}

	@Test
	public void downloadOpensTheAppPaysAndNoticesTheServer() throws Exception {
		final List<String> notices = new CopyOnWriteArrayList<String>();
		// A local server on port 18003 records each request's path and query, and answers 200 with
		// no body (length -1).
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18003), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				notices.add(exchange.getRequestURI().toString());
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
		try {
			openPanel();
			find("joyfwres_prize_download").performClick();
			idle();
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=com.example.zombie.run", intent.getDataString());
			assertEquals("+ 100 COINS", ShadowToast.getTextOfLatestToast());
			// The path the click must report: the click_figure action, the device info and the
			// package of the promoted app taken from its market link.
			String expected = "/index.php?b=click_figure&" + PrizeUtil.getPhoneInfo(app) + "&vist_app=com.example.zombie.run";
			// noticeServer sends from its own thread, so the test waits up to 100 times 50 ms for
			// the request to arrive.
			for (int i = 0; i < 100 && !notices.contains(expected); i++)
				Thread.sleep(50);
			assertTrue(notices.toString(), notices.contains(expected));
			assertTrue(expected.contains("&package=com.Dorrovik.Zombie.Killing.carzy.topgame"));
		} finally {
			// Stopping the server in finally frees the port even when an assert fails.
			server.stop(0);
		}
	}

	@Test
	public void moreGamesShowsItsPageAndCloses() throws InterruptedException {
		openPanel();
		find("joyfwres_prize_more_game").performClick();
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(JoyPrizeMoreGameActivity.class.getName(), intent.getComponent().getClassName());
		JoyPrizeMoreGameActivity more = Robolectric.buildActivity(JoyPrizeMoreGameActivity.class, intent).setup().get();
		WebView webView = (WebView) more.findViewById(PrizeUtil.getResourcesId(app, "joyfwres_prize_more_game_webview", "id"));
		// The shadow WebView records the URL passed to loadUrl, which is the page carried by the
		// panel's intent extra.
		assertEquals("http://apps.promote.example/index.html?timestamp=0", shadowOf(webView).getLastLoadedUrl());
		more.findViewById(PrizeUtil.getResourcesId(app, "joyfwres_prize_more_game_close_btn", "id")).performClick();
		// finish only marks the activity as finishing, so this proves the close button called it.
		assertTrue(more.isFinishing());
	}
}
