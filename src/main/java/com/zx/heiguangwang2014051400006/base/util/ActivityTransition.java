/*
 * Call right after startActivity or finish to swap the system animation for a fade.
 */
package com.zx.heiguangwang2014051400006.base.util;

import android.app.Activity;

public class ActivityTransition {

	public static void afterStart(Activity activity) {
		activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
