// Stand-in for Baidu's location SDK (a device): told of each position found.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation poiLocation);
}
