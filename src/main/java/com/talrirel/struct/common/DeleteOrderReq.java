/*
 * Holds the two values of a delete-order request, a user name and a unique id, through plain
 * setter and getter pairs.
 */
package com.talrirel.struct.common;

public class DeleteOrderReq {
	private String UniqueID;
	private String UserName;
	
	public void setUserName( String arg )
	{
		UserName = arg;
	}
	
	public String getUserName()
	{
		return UserName;
	}
	
	public void setUniqueId( String arg )
	{
		UniqueID = arg;
	}
	
	public String getUniqueId()
	{
		return UniqueID;
	}
}
