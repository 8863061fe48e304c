// Stand-in for the Arad library's version helper: the running app's version name.
package com.beanu.arad.utils;

import android.app.ActivityThread;
import android.app.Application;

public class AppUtil {

	public static String getVersionName() {
		Application app = ActivityThread.currentApplication();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
