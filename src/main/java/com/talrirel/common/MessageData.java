/*
 * Holds the registration-code endpoint, the same value as HotelData.PhoneMessageReqAddress.
 */
package com.talrirel.common;

public class MessageData extends CommonData {
	public static final String PhoneMessageReqAddress = ServerRootAddress + "getRegistCode";
}
