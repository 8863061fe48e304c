/*
 * Writes debug-level log lines, all under the tag More.
 */
package com.zx.heiguangwang2014051400006.base.util;

import android.util.Log;

public class LogUtil {

	public static void log(String msg) {
		Log.d("More", msg);
	}
}
