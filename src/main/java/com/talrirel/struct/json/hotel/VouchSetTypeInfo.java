/*
 * Guarantee method codes; HotelOrderReq.VouchSetType defaults to Normal, which is 0.
 */
package com.talrirel.struct.json.hotel;

/**
 * 担保设置类型
 */
public class VouchSetTypeInfo {
	public static final int Normal = 0;			// 普通
	public static final int CreditCard = 1;		// 银行卡
}
