/*
 * Extends its base class with three strings (an order id, a second order id and an order string),
 * each stored and returned as given and null until set.
 */
package com.talrirel.struct.hotel;

import com.talrirel.struct.common.GopayRsp;

public class CheckElongOrderRsp extends GopayRsp{
	
	public CheckElongOrderRsp(){
		
	}
	
	public void setOrderId(String szOrderId){
		this.OrderId = szOrderId;
	}
	
	public String getOrderId(){
		return this.OrderId;
	}
	
	/**
	 * This accessor pair reads and writes the Elongorderid field, whose casing differs from the
	 * method names.
	 */
	public void setElongOrderId(String szOrderId){
		this.Elongorderid = szOrderId;
	}
	
	public String getElongOrderId(){
		return this.Elongorderid;
	}
	
	public void setElongString(String szESring){
		this.ElongOrderString = szESring;
	}
	
	public String getElongString(){
		return this.ElongOrderString;
	}

	private String Elongorderid;
	
	private String OrderId;
	
	private String ElongOrderString;
}
