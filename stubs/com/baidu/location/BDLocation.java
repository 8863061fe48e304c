// Stand-in for Baidu's location SDK (a device): a position.
package com.baidu.location;

import android.location.Location;

public class BDLocation extends Location {
	public BDLocation(Location location) {
		super(location);
	}
}
