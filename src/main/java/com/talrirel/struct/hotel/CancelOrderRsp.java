/*
 * Adds nothing to HotelOrderRsp; an instance carries only the inherited int code and description.
 */
package com.talrirel.struct.hotel;

public class CancelOrderRsp extends HotelOrderRsp{
	
	public CancelOrderRsp(){
	}
}
