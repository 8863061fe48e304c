// Stand-in for Baidu's map SDK (a renderer): a layer of markers drawn with one marker picture.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

public class ItemizedOverlay<Item extends OverlayItem> {
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(Item item) {
		items.add(item);
	}

	public void removeAll() {
		items.clear();
	}

	public Item getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}
}
