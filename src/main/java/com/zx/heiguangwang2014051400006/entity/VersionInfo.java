package com.zx.heiguangwang2014051400006.entity;

/**
 * A version of the app on the vendor server.
 */
public class VersionInfo {

	public int versionCode;
	public String versionName;
	public String notes;
	public String url;
}
