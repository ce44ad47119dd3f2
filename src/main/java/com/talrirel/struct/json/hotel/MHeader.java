/*
 * Header sent inside each request; these defaults stay unless the caller overwrites them.
 */
package com.talrirel.struct.json.hotel;

public class MHeader {
	public String ChannelId = "examplechannel";
	public String DeviceId = "TestWeb";
	public String Version = "200";
	public String AuthCode;
	/**
	 * Same value as TypeOfClient.Android.
	 */
	public int ClientType = 3; //3：android
	public String OsVersion;
}
