/*
 * Holds the user-operation endpoint, the same value as HotelData.UserMgrAddress.
 */
package com.talrirel.common;

public class UserData extends CommonData {
	public static final String UserMgrAddress = ServerRootAddress + "userOpt";
}
