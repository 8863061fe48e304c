// Stand-in for Baidu's map SDK (a renderer): a marker with its title.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
	private final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
