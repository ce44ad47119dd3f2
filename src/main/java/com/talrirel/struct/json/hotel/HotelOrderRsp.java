/*
 * Holds the result of placing an order; toStruct parses the JSON through Gson.
 */
package com.talrirel.struct.json.hotel;

import com.google.gson.Gson;

public class HotelOrderRsp extends HotelRsp {
	public boolean IsSucceed;// 是否下单成功
	public int OrderId;// 订单号

	/**
	 * Gson returns null here when the input string is null.
	 */
	public static HotelOrderRsp toStruct(String szJsonString) {
		Gson temp_gson = new Gson();
		return temp_gson.fromJson(szJsonString, HotelOrderRsp.class);
	}
}
