/*
 * Response holder for an oil card order check that adds a user name, order number, card id and
 * total price to GopayRsp; every setter stores its argument unchanged.
 */
package com.talrirel.struct.oilcard;

import com.talrirel.struct.common.GopayRsp;

public class CheckOilCardOrderRsp extends GopayRsp {
	private String UserName;
	private String OrderNo;
	private int    OilCardId;
	/**
	 * A float, so a price such as 0.1 is held only approximately.
	 */
	private float  TotalPrice;
	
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
	public void setOilCardId(int id)
	{
		OilCardId = id;
	}
	public int getOilCardId()
	{
		return OilCardId;
	}
	public void setTotalPrice(float price)
	{
		TotalPrice = price;
	}
	public float getTotalPrice()
	{
		return TotalPrice;
	}
}
