/*
 * Drives CCDialog through its singleton after Robolectric has taken MainActivity through create,
 * start and resume. It then checks the effects through shadows: the toast, the alert dialog with
 * its OK and Cancel buttons, the vibrator's recorded duration, and the view intent started for a
 * web page.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Gravity;
import android.widget.Toast;

import com.Dorrovik.Zombie.Killing.carzy.topgame.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** CCDialog's calls as the native side makes them, once MainActivity has started. */
@RunWith(RobolectricTestRunner.class)
public class CCDialogTest {
	private ActivityController<MainActivity> controller;
	private CCDialog dialog;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The instance is read only after setup, because MainActivity's onCreate is what
		// constructs CCDialog.
		dialog = (CCDialog) CCDialog.rtnInstance();
	}

	@After
	public void stop() {
		// Taking the activity all the way to destroyed also runs its onDestroy, which forwards to
		// the ad glue's DestroyAd.
		controller.pause().stop().destroy();
	}

	private static void idle() {
		// Runs the tasks queued on the main looper. Anything a call posted there has then happened
		// before the asserts look at it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showMessageToastsInTheCentre() {
		dialog.showMessage("Level up");
		idle();
		assertEquals("Level up", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void dialogOkAndCancelReachTheEngine() {
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
		// Each pass shows a fresh dialog and presses one button. The positive button must read OK
		// and the negative one Cancel, and pressing either must dismiss the dialog.
		for (int button : buttons) {
			dialog.showDialog("Quit", "Leave the game?");
			idle();
			AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("Quit", shadowOf(shown).getTitle());
			assertEquals("Leave the game?", shadowOf(shown).getMessage());
			assertEquals(button == DialogInterface.BUTTON_POSITIVE ? "OK" : "Cancel", shown.getButton(button).getText());
			shown.getButton(button).performClick();
			idle();
			assertFalse(shown.isShowing());
		}
	}

	@Test
	public void runVibratorVibratesForTheGivenTime() {
		dialog.runVibrator(300);
		idle();
		Vibrator vibrator = (Vibrator) controller.get().getSystemService(Context.VIBRATOR_SERVICE);
		// The shadow vibrator records the duration of the last request, which must be the 300 ms
		// passed in.
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
	}

	@Test
	public void showWebOpensTheUrl() {
		dialog.showWeb("http://games.example/zombie");
		idle();
		Intent intent = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://games.example/zombie", intent.getDataString());
	}
}
