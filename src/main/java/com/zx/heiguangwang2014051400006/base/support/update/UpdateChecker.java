/*
 * Asks the server for this subsite's latest version, compares its versionCode with the installed
 * package's, and tells an UpdateListener: action 0 when newer, otherwise a message, and a message
 * with the error when the request fails. The answer is stored before the listener is called, so
 * the listener can read it through getVersionInfo.
 */
package com.zx.heiguangwang2014051400006.base.support.update;

import android.content.pm.PackageManager.NameNotFoundException;

import com.google.gson.Gson;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.entity.VersionInfo;

public class UpdateChecker {

	private final UpdateListener listener;
	private VersionInfo versionInfo;

	public UpdateChecker(UpdateListener listener) {
		this.listener = listener;
	}

	public VersionInfo getVersionInfo() {
		return versionInfo;
	}

	public void check() {
		AppContext app = AppContext.getInstance();
		app.request("act=version&subsiteCode=" + app.subsiteCode, response -> {
			versionInfo = new Gson().fromJson(response, VersionInfo.class);
			try {
				if (versionInfo.versionCode > app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode) {
					listener.onUpdateAction(0);
				} else {
					listener.showMessage("当前已是最新版本");
				}
			} catch (NameNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}, e -> listener.showMessage("检查更新失败：" + e.getMessage()));
	}
}
