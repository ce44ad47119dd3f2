/*
 * Request holder for checking an oil card order: a user name plus one OilCardOrderInformation
 * object, kept as the same reference that was passed to the setter.
 */
package com.talrirel.struct.oilcard;

public class CheckOilCardOrderReq {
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
	public void setOilCardOrderInfo(OilCardOrderInformation info)
	{
		OilCardOrderInfo = info;
	}
	public OilCardOrderInformation getOilCardOrderInfo()
	{
		return OilCardOrderInfo;
	}	
}
