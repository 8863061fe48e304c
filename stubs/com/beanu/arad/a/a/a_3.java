// Stand-in for the Arad library's version helper: c() is the running app's version name.
package com.beanu.arad.a.a;

import android.app.ActivityThread;
import android.app.Application;

public class a_3 {

	public static String c() {
		Application app = ActivityThread.currentApplication();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
