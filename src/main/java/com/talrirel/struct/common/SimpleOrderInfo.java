package com.talrirel.struct.common;

public class SimpleOrderInfo {
	private String OrderId;			///< 订单Id
	private String CreateTime;		///< 订单创建时间
	private String ServiceKind;		///< 服务种类
	/**
	 * Stored as float, so amounts with cents may not be exact, e.g. 0.1f is not exactly 0.1.
	 */
	private float TotalPrice;		///< 总价
	/**
	 * Defaults to 0 until setStatus is called.
	 */
	private int Status;				///< 订单状态
	
	/**
	 * 设置订单的唯一标识Id
	 * @param arg 订单标识Id
	 */
	public void setOrderId( String arg )
	{
		OrderId = arg;
	}
	
	/**
	 * 获得订单的标识Id
	 */
	public String getOrderId()
	{
		return OrderId;
	}
	
	/**
	 * 设置订单的创建时间
	 * @param arg 订单创建时间
	 */
	public void setCreateTime( String arg )
	{
		CreateTime = arg;
	}
	
	/**
	 * 获得订单的创建时间
	 */
	public String getCreateTime()
	{
		return CreateTime;
	}
	
	/**
	 * 设置订单的服务种类
	 * @param arg 订单服务种类
	 */
	public void setServiceKind( String arg )
	{
		ServiceKind = arg;
	}
	
	/**
	 * 获得订单的服务种类
	 */
	public String getServiceKind()
	{
		return ServiceKind;
	}
	
	/**
	 * 设置订单总的金额
	 * @param arg 订单总的金额
	 */
	public void setTotalPrice( float arg )
	{
		TotalPrice = arg;
	}
	
	/**
	 * 获得订单总的金额
	 */
	public float getTotalPrice()
	{
		return TotalPrice;
	}
	
	/**
	 * 设置订单状态
	 * @param arg 订单状态
	 */
	public void setStatus( int arg )
	{
		Status = arg;
	}
	
	/**
	 * 获得订单的状态
	 */
	public int getStatus()
	{
		return Status;
	}
}
