/*
 * Response holder pairing a user name with one OilCardOrderInformation on top of GopayRsp; the
 * order accessors are named setOrderInfo and getOrderInfo, not after the field.
 */
package com.talrirel.struct.oilcard;

import com.talrirel.struct.common.GopayRsp;

public class OilCardOrderInfoRsp extends GopayRsp {
	private String UserName;
	private OilCardOrderInformation OilCardOrderInfo;
	public void setUserName(String name)
	{
		UserName = name;
	}
	public String getUserName()
	{
		return UserName;
	}
	public void setOrderInfo(OilCardOrderInformation info)
	{
		OilCardOrderInfo = info;
	}
	public OilCardOrderInformation getOrderInfo()
	{
		return OilCardOrderInfo;
	}
}
