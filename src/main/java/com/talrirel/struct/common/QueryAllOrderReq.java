package com.talrirel.struct.common;

/**
 * Both fields start null; nothing here checks that the user name or kind was set.
 */
public class QueryAllOrderReq{

	private String UserName;		///< 用户账号
	private String ServiceKind;		///< 服务种类

	/**
	 * 设置用户名
	 * @param arg 用户名
	 */
	public void setUserName( String arg )
	{
		UserName = arg;
	}
	
	/**
	 * 获得用户名
	 */
	public String getUserName()
	{
		return UserName;
	}

	/**
	 * 设置服务种类
	 * @param arg 服务种类
	 */
	public void setServiceKind( String arg )
	{
		ServiceKind = arg;
	}
	
	/** 
	 * 获得服务种类
	 */
	public String getServiceKind()
	{
		return ServiceKind;
	}	
}
