/*
 * Builds a map with two overlays, the device's position and the merchants, then starts the
 * location client, whose registered NearbyLocationListener gets each fix. MerchantLoader.load
 * sends a position to the server's nearby act and, back on the main thread, replaces every
 * merchant marker with the answer and redraws. Both outcomes close the shared loading dialog, as
 * does onDestroy.
 */
package com.zx.heiguangwang2014051400006.library.more;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zx.heiguangwang2014051400006.R;
import com.zx.heiguangwang2014051400006.application.AppContext;
import com.zx.heiguangwang2014051400006.base.util.MessageUtil;

/**
 * 附近商家: the merchants near the device on a map.
 */
public class MoreNearbyActivity extends Activity {

	MapView mapView;
	MapController mapController;
	LocationData locationData = new LocationData();
	MyLocationOverlay locationOverlay;
	NearbyOverlay merchantOverlay;
	MerchantLoader merchantLoader = new MerchantLoader();
	private LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mapView = new MapView(this);
		setContentView(mapView);
		mapController = mapView.getController();
		locationOverlay = new MyLocationOverlay(mapView);
		merchantOverlay = new NearbyOverlay(this, getResources().getDrawable(R.drawable.nearby_marker), mapView);
		mapView.getOverlays().add(locationOverlay);
		mapView.getOverlays().add(merchantOverlay);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new NearbyLocationListener(this));
		// Fixes keep coming until stop in onDestroy.
		locationClient.start();
	}

	@Override
	protected void onDestroy() {
		locationClient.stop();
		MessageUtil.dismissLoading();
		super.onDestroy();
	}

	class MerchantLoader {
		void load(String longitude, String latitude) {
			AppContext app = AppContext.getInstance();
			// Coordinates go into the query unencoded, as the caller formats them.
			app.request("act=nearby&subsiteCode=" + app.subsiteCode + "&longitude=" + longitude + "&latitude=" + latitude, response -> {
				MessageUtil.dismissLoading();
				// Clears old markers so each answer replaces them instead of adding to them.
				merchantOverlay.removeAll();
				// The answer must be a JSON array; any other shape throws here.
				for (JsonElement element : response.getAsJsonArray()) {
					JsonObject merchant = element.getAsJsonObject();
					// GeoPoint takes microdegrees, latitude first: 39.915 becomes 39915000, the
					// cast truncating toward zero.
					GeoPoint point = new GeoPoint((int) (merchant.get("latitude").getAsDouble() * 1e6), (int) (merchant.get("longitude").getAsDouble() * 1e6));
					merchantOverlay.addItem(new OverlayItem(point, merchant.get("name").getAsString(), merchant.get("address").getAsString()));
				}
				mapView.refresh();
			}, e -> {
				MessageUtil.dismissLoading();
				MessageUtil.show(MoreNearbyActivity.this, "获取附近商家失败：" + e.getMessage());
			});
		}
	}
}
