// Stand-in for Baidu's location SDK (a device): the location client, fed by Android's GPS provider.
package com.baidu.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class LocationClient {
	private final LocationManager manager;
	private LocationListener listener;

	public LocationClient(Context context) {
		manager = context.getSystemService(LocationManager.class);
	}

	public void registerLocationListener(BDLocationListener locationListener) {
		// Keeps only the last listener, unlike Baidu's client, which can hold several.
		listener = location -> locationListener.onReceiveLocation(new BDLocation(location));
	}

	public void start() {
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, listener, Looper.getMainLooper());
	}

	public void stop() {
		manager.removeUpdates(listener);
	}
}
