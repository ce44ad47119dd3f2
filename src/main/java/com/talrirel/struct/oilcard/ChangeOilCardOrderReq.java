/*
 * Plain holder for a request to change an oil card order, carrying a user name, an order id and an
 * int operation code, each stored as given.
 */
package com.talrirel.struct.oilcard;

public class ChangeOilCardOrderReq {
	private String UserName;
	private String OrderId;
	/**
	 * Defaults to 0 until setOptCode is called; no range is checked.
	 */
	private int OptCode; 
	public void setUserName(String name)
	{
		UserName = name;
	}
	public String getUserName()
	{
		return UserName;
	}
	public void setOrderId(String no)
	{
		OrderId = no;
	}
	public String getOrderId()
	{
		return OrderId;
	}
	public void setOptCode(int code)
	{
		OptCode = code;
	}
	public int getOptCode()
	{
		return OptCode;
	}
}
