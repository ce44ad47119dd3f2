/*
 * Extends its base class with a list of HotelInformation entries, each describing one hotel along
 * with its room types.
 */
package com.talrirel.struct.hotel;

import com.talrirel.struct.common.GopayRsp;

import java.util.ArrayList;
import java.util.List;

public class HotelBasicInfoRsp extends GopayRsp{
   public HotelBasicInfoRsp(){
	   // The list starts empty so AddHotelInfo works at once; setHotelInfoList swaps in the
	   // caller's own list, which is then shared rather than copied.
	   this.HotelInfoList = new ArrayList<HotelInformation>();
   }
   
   public void AddHotelInfo(HotelInformation hotelInfo){
	   this.HotelInfoList.add(hotelInfo);
   }
   
   public void setHotelInfoList(List<HotelInformation>  hotelInfoList){
	   this.HotelInfoList = hotelInfoList;
   }
   
   public List<HotelInformation> getHotelInfoList(){
	   return this.HotelInfoList;
   }
   
   
   private List<HotelInformation> HotelInfoList;
   
   
}
