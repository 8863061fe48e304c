// Stand-in for Baidu's location SDK (a device): the location client, fed by Android's LocationManager (GPS).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class LocationClient implements LocationListener {
	private final LocationManager manager;
	private BDLocationListener listener;

	public LocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		this.listener = listener;
	}

	public void start() {
		manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this, Looper.getMainLooper());
	}

	public void stop() {
		manager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		listener.onReceiveLocation(new BDLocation(location.getLatitude(), location.getLongitude()));
	}
}
