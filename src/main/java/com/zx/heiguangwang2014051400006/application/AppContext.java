package com.zx.heiguangwang2014051400006.application;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.function.Consumer;

import android.app.Application;
import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zx.heiguangwang2014051400006.entity.AppConfig;

/**
 * The app: its subsite and config from assets/app_config.json, and the vendor server it asks.
 */
public class AppContext extends Application {

	private static AppContext instance;

	public String subsiteCode;
	public AppConfig appConfig;
	/** The vendor server; a run or test may point it at another. */
	public String serverUrl = "http://www.vendor.example/3/mobile.do";

	public static AppContext getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			JsonObject config = JsonParser.parseReader(new InputStreamReader(getAssets().open("app_config.json"), "UTF-8")).getAsJsonObject();
			subsiteCode = config.get("subsiteCode").getAsString();
			appConfig = new AppConfig(config);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Asks the vendor server for serverUrl?query off the main thread; the answer comes back on it. */
	public void request(final String query, final Consumer<JsonElement> onResponse, final Consumer<Exception> onFailure) {
		new AsyncTask<Void, Void, Object>() {
			@Override
			protected Object doInBackground(Void... params) {
				try {
					return JsonParser.parseReader(new InputStreamReader(new URL(serverUrl + "?" + query).openStream(), "UTF-8"));
				} catch (Exception e) {
					return e;
				}
			}

			@Override
			protected void onPostExecute(Object result) {
				if (result instanceof Exception) {
					onFailure.accept((Exception) result);
				} else {
					onResponse.accept((JsonElement) result);
				}
			}
		}.execute();
	}
}
