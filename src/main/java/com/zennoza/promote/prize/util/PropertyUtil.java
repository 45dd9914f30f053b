/*
 * Looks up a configuration value by key. For example, getProperty(context, "switch_time", "0")
 * reads the string resource joyfwres_switch_time, or gives "0" when it is absent; callers parse
 * the string themselves.
 */
package com.zennoza.promote.prize.util;

import android.content.Context;

/** The app's configuration: the string resource named joyfwres_ + key. */
public class PropertyUtil {
	public static String getProperty(Context context, String key, String def) {
		int id = PrizeUtil.getResourcesId(context, "joyfwres_" + key, "string");
		return id == 0 ? def : context.getString(id);
	}
}
