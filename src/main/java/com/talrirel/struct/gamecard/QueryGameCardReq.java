/*
 * Carries a query string and a URL string as two independent values, both null until set.
 */
package com.talrirel.struct.gamecard;

/**
 * 查询请求
 */
public class QueryGameCardReq {

	private String QueryString;
	private String UrlString;
	
	public void setUrlString(String name)
	{
		UrlString=name;
	}
	
	public String getUrlString()
	{
		return UrlString;
	}

	public void setQueryString(String no)
	{
		QueryString=no;
	}

	public String getQueryString()
	{
		return QueryString;
	}
	
}
