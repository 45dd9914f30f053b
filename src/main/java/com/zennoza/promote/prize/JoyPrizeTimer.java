/*
 * Writes the due time of the next prize, as epoch milliseconds, to the private preferences file
 * joyfwres_prize, using a delay read from the app's configuration.
 */
package com.zennoza.promote.prize;

import android.content.Context;

import com.zennoza.promote.prize.util.PropertyUtil;

/** Keeps the time of the next prize, prize_give_time, which the prize panel counts down to. */
public class JoyPrizeTimer {
	private static JoyPrizeTimer instance;
	private Context context;

	public static JoyPrizeTimer getInstance(Context context) {
		if (instance == null)
			instance = new JoyPrizeTimer();
		// Every call replaces the stored context with the caller's application context, so the
		// shared instance never holds an activity.
		instance.context = context.getApplicationContext();
		return instance;
	}

	/** The next prize is due prize_each_delay_second seconds from now. */
	public void resumeTimer() {
		// With the default of 300 seconds, the stored time is now plus 300000 ms. A configured
		// value that is not a number throws NumberFormatException.
		long delay = Long.parseLong(PropertyUtil.getProperty(context, "prize_each_delay_second", "300"));
		context.getSharedPreferences("joyfwres_prize", Context.MODE_PRIVATE).edit()
				.putLong("prize_give_time", System.currentTimeMillis() + delay * 1000L).apply();
	}
}
