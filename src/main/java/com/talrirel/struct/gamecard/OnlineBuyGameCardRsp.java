/*
 * Result of an online card purchase: the fields of GopayRsp plus the buyer account, order number
 * and total paid, each starting as an empty string.
 */
package com.talrirel.struct.gamecard;

import com.talrirel.struct.common.GopayRsp;

public class OnlineBuyGameCardRsp extends GopayRsp{
	
	String UserName="";                        //游戏账号
	  
	String OrderId="";                         //游戏订单号码
	/**
	 * The amount is kept as text, matching the TotalPrice string in OnlineBuyGameCardReq.
	 */
	String TotalPrice="";                      //支付总金额
	
	public String getOrderId()
	{
		return OrderId;
	}
	
	public void setOrderId(String temp)
	{
		OrderId=temp;
	}
	
	public void setUserName(String temp)
	{
		UserName=temp;
	}
	
	public String getUserName()
	{
		return UserName;
	}
	
	public void setTotalPrice(String temp)
	{
		TotalPrice=temp;
	}
	
	public String getTotalPrice()
	{
		return TotalPrice;
	}
	
}
