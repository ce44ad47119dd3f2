/*
 * Codes for RoomType.PayType: pay at the hotel, or pay when booking.
 */
package com.talrirel.struct.json.hotel;

/**
 * 支付类型
 */
public class PayTypeInfo {
	public static final int PayAtHotel = 0;// 在酒店支付
	public static final int PayAtElong = 1;// 在艺龙支付
}
