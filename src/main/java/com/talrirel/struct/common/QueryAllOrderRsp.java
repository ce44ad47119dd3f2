/*
 * Response listing a user's orders, with the result flag and error text from GopayRsp. The list is
 * built one entry at a time with addOrder or replaced whole with setOrderList.
 */
package com.talrirel.struct.common;

import java.util.ArrayList;
import java.util.List;

public class QueryAllOrderRsp extends GopayRsp {
	private List<SimpleOrderInfo> OrderList;		///< 订单列表
	private String UserName;		///< 用户账号
	public QueryAllOrderRsp(){
		// The list starts empty rather than null so addOrder works on a fresh object, and
		// getOrderList hands back this same list, not a copy.
		OrderList = new ArrayList<SimpleOrderInfo>();
	}
	/**
	 * 添加一组订单信息
	 * @param arg 一组订单信息
	 */
	public void addOrder( SimpleOrderInfo arg )
	{
		OrderList.add( arg ); 
	}
	
	/**
	 * 设置订单列表信息
	 */
	public void setOrderList( List<SimpleOrderInfo> arg ){
		// Passing null here makes a later addOrder throw NullPointerException.
		OrderList =  arg;
	}
	
	/**
	 * 获得所有的订单列表
	 */
	public List<SimpleOrderInfo> getOrderList()
	{
		return OrderList;
	}
	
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
}
