// Stand-in for Baidu's map SDK (a renderer): a plain view that holds the overlays.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;

public class MapView extends View {
	private final List<Object> overlays = new ArrayList<Object>();
	private final MapController controller = new MapController();

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Object> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}
}
