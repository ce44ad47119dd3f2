package com.talrirel.struct.json.hotel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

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
		// szJson is URL encoded as UTF-8, so any '&' or '=' inside it stays part of the req value.
		temp_str += "&req=";
		try {
			temp_str += URLEncoder.encode(szJson, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}

		return temp_str;
	}
}
