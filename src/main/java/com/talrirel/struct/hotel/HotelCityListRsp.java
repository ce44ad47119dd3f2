/*
 * Collects city names in an insertion-ordered list that starts empty; getCityList returns that
 * live list, not a copy.
 */
package com.talrirel.struct.hotel;

import com.talrirel.struct.common.GopayRsp;

import java.util.ArrayList;
import java.util.List;

public class HotelCityListRsp extends GopayRsp{
	public HotelCityListRsp(){
		this.CityInfoList = new ArrayList<String>();
	}
	
	public void addCity(String city){
		this.CityInfoList.add(city);
	}
	
	public List<String> getCityList(){
		return this.CityInfoList;
	}

	private List<String> CityInfoList;
}
