/*
 * Pairs a string unique id with an int order status code; CreateOrderRsp keeps a list of these,
 * and the status reads 0 when unset.
 */
package com.talrirel.struct.hotel;

public class HotelResRS {

	public void setUniqueID(String  szUniqueID){
		this.UniqueID = szUniqueID;
	}
	
	public String getUniqueID(){
		return this.UniqueID;
	}
	
	public void setOrderStatusCode(int code){
		this.OrderStatusCode = code;
	}
	
	public int getOrderStatusCode(){
		return this.OrderStatusCode;
	}
	
/*UniqueID：	唯一id；

    OrderStatusCode：	订单状态代码*/
	
	private String UniqueID; 
	
	private int     OrderStatusCode;
	
	
}
