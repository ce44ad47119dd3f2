/*
 * Response holding one news string alongside the result flag and error text inherited from
 * GopayRsp.
 */
package com.talrirel.struct.common;

public class GetSystemNewsRsp extends GopayRsp {
	private String NewsInfo;	///< 相关新闻信息
	
	/**
	 * 设置相关新闻信息
	 * @param arg 
	 */
	public void setNewsInfo( String arg )
	{
		NewsInfo = arg;
	}
	
	/** 
	 * 获得相关新闻信息
	 */
	public String getNewsInfo()
	{
		return NewsInfo;
	}
}
