/*
 * Extends its base class with a HotelSimpleOrderInfo and a full HotelOrder, both null until set.
 */
package com.talrirel.struct.hotel;

import com.talrirel.struct.common.GopayRsp;

public class QueryOneOrderRsp extends GopayRsp{
	 public QueryOneOrderRsp(){
		 
	 }
	 
	 public void setSimpleOrderInfo(HotelSimpleOrderInfo simpleOrderInfo){
		 this.SimpleOrderInfo = simpleOrderInfo;
	 }
	 
	 public HotelSimpleOrderInfo getSimpleOrderInfo(){
		 return this.SimpleOrderInfo;
	 }
	 
	 /**
	  * Fills the field that getHotelOrder reads back; the setter and getter for this field have
	  * different names.
	  */
	 public void setOrderInfo(HotelOrder hotelOrder){
		 this.hotelOrder = hotelOrder;
	 }
	 
	 public HotelOrder getHotelOrder(){
		 return this.hotelOrder;
	 }

	private HotelSimpleOrderInfo SimpleOrderInfo;
	
	private HotelOrder hotelOrder;
}
