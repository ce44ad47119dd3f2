/*
 * Holds the raw query string for a card-item query, with no parsing or validation.
 */
package com.talrirel.struct.gamecard;

public class QueryGameCardItemsReq {

	String QueryString;

	public void SetQueryString(String temp)
	{
		QueryString=temp;
	}
	
	public String GetQueryString()
	{
		return QueryString;
	}
}
