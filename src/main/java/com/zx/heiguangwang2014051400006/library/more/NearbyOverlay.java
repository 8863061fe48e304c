/*
 * Marker overlay for MoreNearbyActivity's map. It passes the marker and map to ItemizedOverlay,
 * keeps the activity reference, and adds no behaviour of its own.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

class NearbyOverlay extends ItemizedOverlay<OverlayItem> {
	final MoreNearbyActivity activity;

	public NearbyOverlay(MoreNearbyActivity activity, Drawable marker, MapView mapView) {
		super(marker, mapView);
		this.activity = activity;
	}

}
