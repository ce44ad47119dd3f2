/*
 * Plain holder for three strings (user name, unique id and cancel reason), each written by its
 * setter and read back unchanged by its getter; nothing is checked, so each stays null until set.
 */
package com.talrirel.struct.hotel;

public class CancelOrderReq {
	
	 public CancelOrderReq(){
	 }
	 
	 public void setUserName(String szUserName){
		 this.UserName = szUserName;
	 }
	 
	 public String getUserName(){
		 return this.UserName;
	 }
	 
	 public void setUniqueID(String szUniqueID){
		 this.UniqueID = szUniqueID;
	 }
	 
	 public String getUniqueID(){
		 return this.UniqueID;
	 }
	 
	 public void setCancelReason(String szReason){
		 this.CancelReason = szReason;
	 }
	 
	 public String getCancelReason(){
		 return this.CancelReason;
	 }

  private String UserName;
  
  private String UniqueID;
  
  private String CancelReason;
}
