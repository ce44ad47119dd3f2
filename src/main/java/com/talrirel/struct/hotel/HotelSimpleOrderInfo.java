/*
 * A short order record with two string ids, a creation time, a hotel name, start and end date
 * strings and an int status; QueryOneOrderRsp carries it next to the full HotelOrder.
 */
package com.talrirel.struct.hotel;

public class HotelSimpleOrderInfo {
	
	public void setOrderId(String sz){
		
		this.OrderId = sz;
		
	}
	
	public String getOrderId(){
		
		return this.OrderId;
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
	 
	 public void setHotelName(String szName){
		 this.HotelName = szName;
	 }
	 
	 public String getHotelName(){
		 return this.HotelName;
	 }
	 
	 /**
	  * Dates are plain strings; nothing checks that the end date follows the start date.
	  */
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
	  * The status is an int that reads 0 when unset; this class gives its values no meaning and
	  * does not tie it to HotelResRS.OrderStatusCode.
	  */
	 public void setOrderStatus(int nStatus){
		 this.OrderStatus = nStatus;
	 }
	 
	 public int getOrderStatus(){
		 return this.OrderStatus;
	 }

	// The unique order id in GoPay System
	private String OrderId;
    
	// The unique order id in database
    private String UniqueID;
    
    /**
     * The creation time is a string rather than a parsed date, so its format is whatever the
     * setter received.
     */
    private String CreateTime;
    
    private String HotelName;
    
    private String StartDate;
    
    private String EndDate;
    
    private int    OrderStatus;
}
