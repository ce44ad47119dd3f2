/*
 * Holds a user name and an order id, both strings stored and returned as given, and null until
 * set.
 */
package com.talrirel.struct.hotel;

public class QueryOneOrderReq {
	
	 public QueryOneOrderReq(){
	 }
	 
	 public void setUserName(String szUserName){
		 this.UserName = szUserName;
	 }
	 
	 public String getUserName(){
		 return this.UserName;
	 }
	 
	 public void setOrderId(String szOrderId){
		 this.OrderId = szOrderId;
	 }
	 
	 public String getOrderId(){
		 return this.OrderId;
	 }
	
	private String UserName;
	  
	private String OrderId;
}
