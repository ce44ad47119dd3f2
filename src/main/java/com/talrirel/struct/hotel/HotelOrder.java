/*
 * Describes one reservation with an int hotel code, earliest and latest time strings, free-text
 * comments, a list of ResGuest entries and a list of RoomStay entries. Both lists start empty in
 * the constructor, so addGuest and addRoomStay work at once. The set methods replace a list with
 * the caller's own instance, and the get methods hand out the live list rather than a copy.
 * CreateOrderReq, ModifyOrderReq and QueryOneOrderRsp each carry one of these objects.
 */
package com.talrirel.struct.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrder {
	
	public HotelOrder(){
		this.ResGuests = new ArrayList<ResGuest>();
		this.RoomStays = new ArrayList<RoomStay>();
	}
	
	public void setHotelCode(int nCode){
		this.HotelCode = nCode;
	}
	
	public int getHotelCode(){
		return this.HotelCode;
	}
	
	public void setEarliestTime(String szTime){
		this.EarliestTime = szTime;
	}
	
	public String getEarliestTime(){
		return this.EarliestTime;
	}
	
	public void setLatestTime(String szTime){
		this.LatestTime = szTime;
	}
	
	public String getLatestTime(){
		return this.LatestTime;
	}
	
	public void setComments(String szComments){
		this.Comments = szComments;
	}
	
	public String getComments(){
		
		
		return this.Comments;
	}
	
	/**
	 * Appends in call order with no duplicate check, so adding the same guest twice gives two
	 * entries.
	 */
	public void addGuest(ResGuest resGuest){
		this.ResGuests.add(resGuest);
	}
	
	public void setGuestList(List<ResGuest> resList){
		this.ResGuests = resList;
	}
	
	public List<ResGuest> getGuestList(){
		return this.ResGuests;
	}
	
	public void addRoomStay(RoomStay roomStay){
		this.RoomStays.add(roomStay);
	}
	
	public void setRoomStayList(List<RoomStay> roomStays){
		this.RoomStays = roomStays;
	}
	
	public List<RoomStay> getRoomStayList(){
		return this.RoomStays;
	}

	/*hotel_code：	酒店代码；

    Earliest_time：	入住时间；

    Latest_time：	离店时间；

    Comments：	注释；

    ResGuests：	入住信息；

    RoomStays：	房间住宿类型；*/
    
    private int HotelCode;
    
    private String EarliestTime;
    
    private String LatestTime;
    
    private String Comments;
    
    private List<ResGuest> ResGuests;
   
    private List<RoomStay> RoomStays;
    
}
