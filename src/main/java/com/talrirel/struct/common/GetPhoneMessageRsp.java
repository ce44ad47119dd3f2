package com.talrirel.struct.common;

/**
 * Result flag and error text come from GopayRsp; this class adds the account and the message.
 */
public class GetPhoneMessageRsp extends GopayRsp {
	private String UserName;	///< 账号
	private String Message;		///< 手机验证信息
	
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
	
	/**
	 * 设置手机验证信息
	 * @param arg 
	 */
	public void setMessage( String arg )
	{
		Message = arg;
	}
	
	/** 
	 * 获得手机验证信息
	 */
	public String getMessage()
	{
		return Message;
	}
}
