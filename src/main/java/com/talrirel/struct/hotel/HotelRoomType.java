/*
 * Describes one room type with an int code, a name, a description, a breakfast count and a list of
 * RoomRate entries; HotelInformation collects these per hotel.
 */
package com.talrirel.struct.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomType {
	public HotelRoomType(){
		// The rate list starts empty, so addRoomRate needs no prior setRoomRateList call.
		this.RoomRateList = new ArrayList<RoomRate>();
	}
	
	public void setRoomTypeCode(int nCode){
		this.RoomTypeCode = nCode;
	}
	
	public void setRoomTypeName(String szName){
		this.RoomTypeName = szName;
	}
	
	public void setRoomDescription(String szDescription){
		this.RoomDescription = szDescription;
	}
	
	/**
	 * The breakfast count is an unbounded int; zero or negative values are stored as given.
	 */
	public void setBreakfastCount(int nCount){
		this.BreakfastCount = nCount; 
	}
	
	public void addRoomRate(RoomRate roomRate){
		this.RoomRateList.add(roomRate);
	}
	
	/**
	 * Stores the caller's list rather than a copy, and getRoomRateList returns that same live
	 * instance.
	 */
	public void setRoomRateList(List<RoomRate> RoomRateList){
		this.RoomRateList = RoomRateList;
	}
	
	public int getRoomTypeCode(){
		return this.RoomTypeCode;
	}
	
	public String getRoomTypeName(){
		return this.RoomTypeName;
	}
	
	public String getRoomDescription(){
		return this.RoomDescription;
	}
	
	public int getBreakfastCount(){
		return this.BreakfastCount;
	}
	
	public List<RoomRate> getRoomRateList(){
		return this.RoomRateList;
	}
	
    private int    RoomTypeCode;

    private String RoomTypeName;

    private String RoomDescription;

    private int    BreakfastCount;

    private List<RoomRate> RoomRateList;
}
