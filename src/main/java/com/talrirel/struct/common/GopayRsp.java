package com.talrirel.struct.common;

/**
 * Shared base for responses; ResFlag stays 0 and ErrInfo null until they are set.
 */
public class GopayRsp {

	private int ResFlag;		///< 响应标记
	private String ErrInfo;		///< 错误信息
	
	/**
	 * 设置响应标记
	 * @param arg 标记
	 */
	public void setResFlag( int arg )
	{
		ResFlag = arg;
	}

	/**
	 * 设置错误信息
	 * @param arg 错误信息
	 */
	public void setErrInfo( String arg )
	{
		ErrInfo = arg;
	}
	
	/**
	 * 获得响应标记
	 */
	public int getResFlag()
	{
		return ResFlag;
	}
	
	/**
	 * 获得错误信息
	 */
	public String getErrInfo()
	{
		return ErrInfo;
	}
}
