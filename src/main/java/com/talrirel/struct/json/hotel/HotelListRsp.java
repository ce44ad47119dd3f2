/*
 * Holds a hotel list response; toStruct fills it, and the inherited error fields, from JSON.
 */
package com.talrirel.struct.json.hotel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取酒店列表响应
 */
public class HotelListRsp extends HotelRsp {
	public int HotelCount;// 酒店数量
	public List<HotelItem> HotelList = new ArrayList<HotelItem>();// 酒店列表

	/**
	 * Gson matches JSON keys to field names exactly, case included.
	 */
	public static HotelListRsp toStruct(String szJsonString) {
		Gson temp_gson = new Gson();
		return temp_gson.fromJson(szJsonString, HotelListRsp.class);
	}
}
