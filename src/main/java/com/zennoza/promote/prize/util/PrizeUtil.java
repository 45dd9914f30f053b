/*
 * Gives the prize module three static helpers: one looks up the host app's resources by name, one
 * describes the device as a query string, and one fires a background HTTP request whose outcome is
 * only logged.
 */
package com.zennoza.promote.prize.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class PrizeUtil {
	private static final String TAG = "PrizeUtil";

	/** The id of the app's resource of that name and type, or 0 when there is none. */
	public static int getResourcesId(Context context, String name, String type) {
		// Looking up by name lets this code reach resources of whichever app it is built into,
		// without that app's compiled R class.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	/** The device's model and OS version and the app's package, as URL-encoded key=value pairs. */
	public static String getPhoneInfo(Context context) {
		try {
			// URLEncoder turns spaces into plus signs, so a model of My Phone is sent as My+Phone.
			// UTF-8 is a charset every Java platform must support, so the catch does not fire in
			// practice.
			return "model=" + URLEncoder.encode(Build.MODEL, "UTF-8")
					+ "&os_version=" + URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8")
					+ "&package=" + URLEncoder.encode(context.getPackageName(), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sends the request off the main thread. The system property prize.server, when set, takes the
	 * place of the URL's scheme, host and port.
	 */
	public static void noticeServer(final String url, final String method) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String server = System.getProperty("prize.server");
				String target = server == null ? url : server + url.substring(url.indexOf('/', url.indexOf("//") + 2));
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
					conn.setRequestMethod(method);
					// Connecting and reading each give up after 10 seconds. The resulting
					// IOException is caught below and only logged.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// getResponseCode sends the request and waits for the answer. No caller learns
					// the outcome; the code and any failure reach only the log.
					Log.i(TAG, target + " answered " + conn.getResponseCode());
					conn.disconnect();
				} catch (IOException e) {
					Log.e(TAG, "notice failed: " + target, e);
				}
			}
		}).start();
	}
}
