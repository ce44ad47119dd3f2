/*
 * Holds an int code, 0 until set, and a description string; CreateOrderRsp and CancelOrderRsp
 * inherit both.
 */
package com.talrirel.struct.hotel;

public class HotelOrderRsp {
	
	public void setCode(int szCode){
		 this.Code = szCode;
	 }
	 
	 public int getCode(){
		 return this.Code;
	 }
	 
	 public void setDesc(String szDesc){
		 this.description = szDesc;
	 }
	 
	 public String getDesc(){
		 return this.description;
	 }

  private int       Code;
  
  private String    description;
  
}
