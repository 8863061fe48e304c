/*
 * Short toasts plus one shared loading dialog: showing a new one closes the old, and dismissing
 * with none open does nothing.
 */
package com.zx.heiguangwang2014051400006.base.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

public class MessageUtil {

	private static ProgressDialog loading;

	public static void show(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showLoading(Context context, String msg) {
		dismissLoading();
		loading = ProgressDialog.show(context, null, msg);
	}

	public static void dismissLoading() {
		if (loading != null) {
			loading.dismiss();
			loading = null;
		}
	}
}
