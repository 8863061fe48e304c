// Stand-in for Baidu's map SDK (a renderer): a layer of markers.
package com.baidu.mapapi.map;

import java.util.ArrayList;

import android.graphics.drawable.Drawable;

public class ItemizedOverlay<Item extends OverlayItem> extends ArrayList<Item> {
	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(Item item) {
		add(item);
	}

	public void removeAll() {
		clear();
	}
}
