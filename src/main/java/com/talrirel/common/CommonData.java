/*
 * Central endpoint strings, each made by appending a path to one of two root constants; subclasses
 * build theirs the same way. All of them are compile-time constants.
 */
package com.talrirel.common;

public class CommonData {
	public static final String ServerRootAddress = "http://203.0.113.46:81/Guofubao_Server/";
	
	public static final String GetTJPaySignAddress = ServerRootAddress + "getTJPaySign";
	public static final String OrderListAddress = ServerRootAddress + "getOrderList";
	public static final String OrderDetailAddress = ServerRootAddress + "getOrderDetail";
	public static final String DeleteUnpayOrderAddress = ServerRootAddress + "deleteUnpayOrder";

	public static final String HotelServerRootAddress = "http://mobile-api.velralio.com/OpenApi/";
	public static final String HotelKey = "YOUR_HOTEL_KEY";
}
