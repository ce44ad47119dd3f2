/*
 * Response holder for an oil card order change that adds a user name, an order number and an int
 * status to what GopayRsp carries; every setter stores its argument unchanged.
 */
package com.talrirel.struct.oilcard;

import com.talrirel.struct.common.GopayRsp;

public class ChangeOilCardOrderRsp extends GopayRsp {
	private String UserName;
	private String OrderNo;
	private int    Status;
	public void setUserName(String name)
	{
		UserName = name;
	}
	public String getUserName()
	{
		return UserName;
	}
	public void setOrderNo(String no)
	{
		OrderNo = no;
	}
	public String getOrderNo()
	{
		return OrderNo;
	}
	public void setStatus(int status)
	{
		Status = status;
	}
	public int getStatus()
	{
		return Status;
	}
}
