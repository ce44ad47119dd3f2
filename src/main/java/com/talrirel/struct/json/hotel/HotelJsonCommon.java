package com.talrirel.struct.json.hotel;

/**
 * json请求格式
 */
public class HotelJsonCommon {
	// action、compress、req
	public static String RaiseReqStr(String szAction, boolean bCompress,
			String szJson) {
		// Joins the parts as in action=x&compress=true&req={...}. The value of bCompress is
		// written as "true" or "false".
		String temp_str = "";
		temp_str += "action=";
		temp_str += szAction;
		temp_str += "&compress=";
		temp_str += bCompress;
		// szJson is appended without URL encoding, so any '&' or '=' inside it carries into the
		// form string as it is.
		temp_str += "&req=";
		temp_str += szJson;

		return temp_str;
	}
}
