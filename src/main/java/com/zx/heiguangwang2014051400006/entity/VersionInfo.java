/*
 * Gson fills it from the version answer; Serializable for dialog arguments.
 */
package com.zx.heiguangwang2014051400006.entity;

public class VersionInfo implements java.io.Serializable {

	public int versionCode;
	public String versionName;
	public String notes;
	public String url;
}
