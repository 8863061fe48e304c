// Stand-in for Baidu's map SDK (a renderer): moves the map's centre.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private GeoPoint center;

	public void animateTo(GeoPoint point) {
		center = point;
	}

	public GeoPoint getCenter() {
		return center;
	}
}
