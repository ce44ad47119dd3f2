/*
 * Carries an int hotel code, an int room type code, and begin and end dates as strings.
 */
package com.talrirel.struct.hotel;

public class HotelDetailInfoReq {
	public HotelDetailInfoReq(){
	}
	public void setHotelCode(int nHotelCode){
		this.HotelCode = nHotelCode;
	}
	public int getHotelCode(){
		return this.HotelCode;
	}
	
	/**
	 * The room type code reads back as 0 when never set, which cannot be told apart from an
	 * explicit 0.
	 */
	public void setRoomTypeCode(int nTypeCode){
		this.RoomTypeCode = nTypeCode;
	}

	public int getRoomTypeCode(){
		return this.RoomTypeCode;
	}
	
	/**
	 * Dates are stored as given, with no format check and no ordering check against EndDate.
	 */
	public void setBeginDate(String szDate){
		this.BeginDate = szDate;
	}
	
	public String getBeginDate(){
		return this.BeginDate;
	}
	
	public void setEndDate(String szDate){
		this.EndDate = szDate;
	}
	
	public String getEndDate(){
		return this.EndDate;
	}
    private int    HotelCode;

    private int    RoomTypeCode;

    private String BeginDate;

    private String EndDate;
}
