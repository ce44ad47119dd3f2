/*
 * Request that carries one account name for a phone message, plus whatever CommonData holds.
 */
package com.talrirel.struct.common;

import com.talrirel.common.CommonData;

public class GetPhoneMessageReq extends CommonData {
	private String UserName;	///< 账号

	/**
	 * 设置账号
	 * @param arg 
	 */
	public void setUserName( String arg )
	{
		UserName = arg;
	}
	
	/** 
	 * 获得账号
	 */
	public String getUserName()
	{
		return UserName;
	}
}
