/*
 * Receives location fixes for MoreNearbyActivity. On each fix it recentres the activity's map,
 * moves the location overlay to the new point, and asks the activity's merchant loader for nearby
 * merchants. It writes straight into the activity's package-visible fields, so those fields must
 * be set up before fixes arrive.
 */
package com.zx.heiguangwang2014051400006.library.more;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.zx.heiguangwang2014051400006.base.util.MessageUtil;

/**
 * 定位SDK监听函数
 */
class NearbyLocationListener implements BDLocationListener {
	final MoreNearbyActivity activity;

	NearbyLocationListener(MoreNearbyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// GeoPoint takes microdegrees as ints, so 39.915 becomes 39915000. The cast drops any
		// fraction beyond six decimal places.
		int latitudeE6 = (int) (location.getLatitude() * 1e6);
		int longitudeE6 = (int) (location.getLongitude() * 1e6);
		GeoPoint geoPoint = new GeoPoint(latitudeE6, longitudeE6);
		activity.mapController.animateTo(geoPoint);
		activity.locationData.latitude = location.getLatitude();
		activity.locationData.longitude = location.getLongitude();
		activity.locationOverlay.setData(activity.locationData);
		activity.mapView.refresh();
		MessageUtil.showLoading(activity, "获取附近商家……");
		// The loader takes longitude first, then latitude, both as decimal strings.
		activity.merchantLoader.load(location.getLongitude() + "", location.getLatitude() + "");
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
	}
}
