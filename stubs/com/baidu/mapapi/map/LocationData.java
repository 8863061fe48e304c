// Stand-in for Baidu's map SDK (a renderer): the device's position as the my-location overlay shows it.
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
}
