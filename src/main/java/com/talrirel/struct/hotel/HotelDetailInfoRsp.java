/*
 * Extends its base class with one HotelInformation reference, which stays null until setHotelInfo
 * is called.
 */
package com.talrirel.struct.hotel;

import com.talrirel.struct.common.GopayRsp;

public class HotelDetailInfoRsp extends GopayRsp{
	
   public HotelDetailInfoRsp(){
	   
   }
   
   public void setHotelInfo(HotelInformation hotelInfo){
	   this.HotelInfo = hotelInfo;
   }
   
   public HotelInformation getHotelInfo(){
	   return this.HotelInfo;
   }
   
   private HotelInformation HotelInfo;
}
