/*
 * Describes one booked stay with an int room type code, a unit count, start and end date strings,
 * a GuaranteePlan, an int rate plan code and a list of RoomRate entries; HotelOrder keeps a list
 * of these.
 */
package com.talrirel.struct.hotel;

import java.util.ArrayList;
import java.util.List;

public class RoomStay {

	public RoomStay(){
		// The rate list starts empty so addRoomRate works without setRoomRateList; after
		// setRoomRateList(null), addRoomRate throws NullPointerException.
		this.RoomRateList = new ArrayList<RoomRate>();
	}
	
	public void setRoomTypeCode(int nCode){
		this.RoomTypeCode = nCode;
	}
	
	public int getRoomTypeCode(){
		return this.RoomTypeCode;
	}
	
	/**
	 * The unit count is not checked, so zero or negative values are stored as given.
	 */
	public void setNumberOfUnits(int nNum){
		this.NumberOfUnits = nNum;
	}
	
	public int getNumberOfUnits(){
		return this.NumberOfUnits;
	}
	
	public void setStartDate(String szDate){
		this.StartDate = szDate;
	}
	
	public String getStartDate(){
		return this.StartDate;
	}
	
	public void setEndDate(String szDate){
		this.EndDate = szDate;
	}
	
	public String getEndDate(){
		return this.EndDate;
	}
	
	/**
	 * The guarantee stays null until set, and the given reference is kept rather than copied.
	 */
	public void setGuarantee(GuaranteePlan guarantee){
		this.Guarantee = guarantee;
	}
	
	public GuaranteePlan getGuarantee(){
		return this.Guarantee;
	}
	
	public void setRatePlanCode(int nCode){
		this.RatePlanCode = nCode; 
	}
	
	public int getRatePlanCode(){
		return this.RatePlanCode;
	}
	
	public void addRoomRate(RoomRate roomRate){
		this.RoomRateList.add(roomRate);
	}
	
	public void setRoomRateList(List<RoomRate> rateList){
		this.RoomRateList = rateList;
	}
	
	public List<RoomRate> getRoomRateList(){
		return this.RoomRateList;
	}

	/*RoomTypeCode：	房间类型代码；

	 NumberOfUnits：	住宿数；

	 StartDate：	       入住时间；

	 EndDate：	       离店时间；
	  
	 RatePlanCode：	rate代码；

     RoomRateList：	rate集合；
     
 */
   private int    RoomTypeCode;

   private int    NumberOfUnits;

   private String StartDate;

   private String EndDate;

   private GuaranteePlan Guarantee;

   private int    RatePlanCode;

   private List<RoomRate> RoomRateList;

}
