/*
 * Holds a user name and an order string, both stored and returned exactly as given, with no
 * parsing or checks.
 */
package com.talrirel.struct.hotel;

public class CheckElongOrderReq {
	
	public CheckElongOrderReq(){
		
	}
	
	public void setUserName(String szUserName){
		this.UserName = szUserName;
	}
	
	public String getUserName(){
		return this.UserName;
	}
	
	/**
	 * Writes the ElongOrderString field, the same one getOrderString reads.
	 */
	public void setOrderString(String szOrderStr){
		this.ElongOrderString = szOrderStr;
	}
	
	public String getOrderString(){
		return this.ElongOrderString;
	}

  private String UserName;
  
  private String ElongOrderString;
}
