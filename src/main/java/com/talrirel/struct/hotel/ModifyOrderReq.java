/*
 * Carries a unique id, creation time and user name as strings plus one HotelOrder; it holds the
 * same fields as CreateOrderReq with the unique id added.
 */
package com.talrirel.struct.hotel;

public class ModifyOrderReq  {
	 public ModifyOrderReq(){
	 }
	 
	 public void setUniqueID(String szUniqueD){
		 this.UniqueID = szUniqueD;
	 }
	 
	 public String getUniqueID(){
		 return this.UniqueID;
	 }
	 
	 public void setCreateTime(String szTime){
		 this.CreateTime = szTime; 
	 }
	 
	 public String getCreateTime(){
		 
		 return this.CreateTime;
	 }
	 
	 public void setUserName(String szName){
		 this.UserName = szName;
	 }
	 
	 public String getUserName(){
		 return this.UserName;
	 }
	 
	 
	 /**
	  * Keeps the given HotelOrder reference, so its guest and room stay lists remain shared with
	  * the caller.
	  */
	 public void setHotelOrder(HotelOrder hotelOrder){
		 this.hotelOrder = hotelOrder;
	 }
	 
	 public HotelOrder getHotelOrder(){
		 return this.hotelOrder;
	 }
	 
    private String  UniqueID; 
    
    private String  CreateTime;
    
    private String  UserName; 
    
    private HotelOrder  hotelOrder;
}
