/*
 * Asks for one order's details by its order number and Key.
 */
package com.talrirel.struct.json.hotel;

public class HotelOrderDetailReq extends HotelReq {
	public int OrderNo;// 订单号
	public String Key;// 订单验证码
}
