/*
 * Adds a list of HotelResRS entries to the inherited code and description; each entry pairs a
 * unique id with an order status code.
 */
package com.talrirel.struct.hotel;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderRsp extends HotelOrderRsp{
	public CreateOrderRsp(){
		// Starting with an empty list lets addHotelResRS work without a prior setHotelResRS call.
		this.HotelResRSList = new ArrayList<HotelResRS>();
	}
	
	public void addHotelResRS(HotelResRS hotelResRS){
		this.HotelResRSList.add(hotelResRS);
	}
	
	public void setHotelResRS(List<HotelResRS> HotelResRSList){
		this.HotelResRSList = HotelResRSList;
	}
	
	public List<HotelResRS> getHotelResRS(){
		return this.HotelResRSList;
	}
	
    private List<HotelResRS> HotelResRSList;
    
   
}
