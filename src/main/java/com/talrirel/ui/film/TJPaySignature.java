/*
 * Holds the four string fields of a pay-signature request: user name, order id, order amount and
 * submit time, each with a plain getter and setter. Pay fills all four and passes the object to
 * Common.RaiseReqMsg as a PaySignatureReq.
 */
package com.talrirel.ui.film;

public class TJPaySignature
{
	private String UserName;
	private String orderid;
	private String ordermoney;
	private String submittime;
	
	public void setUserName(String UserName)
	{
		this.UserName = UserName;
	}
	
	public String getUserName()
	{
		return UserName;
	}
	
	public void setorderid(String orderid)
	{
		this.orderid = orderid;
	}
	
	public String getorderid()
	{
		return orderid;
	}
	
	public void setordermoney(String ordermoney)
	{
		this.ordermoney = ordermoney;
	}
	
	public String getordermoney()
	{
		return ordermoney;
	}
	
	
	public void setsubmittime(String submittime)
	{
		this.submittime = submittime;
	}
	
	
	public String getsubmittime()
	{
		return submittime;
	}
}
