/*
 * Has no fields or behaviour; an instance carries only its type.
 */
package com.talrirel.struct.hotel;

public class HotelCityListReq { 

	public HotelCityListReq(){
	}
	
}
