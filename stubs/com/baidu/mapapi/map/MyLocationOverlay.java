// Stand-in for Baidu's map SDK (a renderer): the layer that marks the device's position.
package com.baidu.mapapi.map;

public class MyLocationOverlay {
	private LocationData data;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public LocationData getMyLocation() {
		return data;
	}
}
