/*
 * Bundles a creation time and user name, both plain strings, with one HotelOrder that holds the
 * hotel code, times, guests and room stays.
 */
package com.talrirel.struct.hotel;

public class CreateOrderReq{
	public CreateOrderReq(){
		
	}
	
	public void setCreateTime(String szTime){
		this.CreateTime = szTime;
	}
	
	public String getCreateTime(){
		return this.CreateTime;
	}
	
	public void setUserName(String szUserName){
		this.UserName = szUserName;
	} 
	
	public String getUserName(){
		return this.UserName;
	}
	
	/**
	 * Keeps the given reference rather than a copy, so later changes made to that HotelOrder
	 * elsewhere show up here.
	 */
	public void setHotelOrder(HotelOrder hotelOrder){
		this.hotelOrder = hotelOrder;
	}
	
	public HotelOrder getHotelOrder(){
		return this.hotelOrder;
	}
	
	/**CreateTime：	创建时间；

    UserName：	用户名称；*/

    private String  CreateTime;
    
    private String  UserName; 
    
    private HotelOrder hotelOrder;

}
