/*
 * Promotion type codes for HotelCouponInfo.PromotionType, numbered 0 to 6 with no gaps, so each
 * value maps to exactly one type.
 */
package com.talrirel.struct.json.hotel;

public class PromotionTypeInfo {
	public static final int Coupon= 0;				// 优惠券
	public static final int Point = 1;				// 积分
	public static final int Discount = 2;			// 折扣
	public static final int Gift = 3;				// 礼品或券
	public static final int ReturnMoney = 4;		// 返现
	public static final int S1 = 5;					// 携程：早上12点前可预订
	public static final int S2 = 6;					// 携程：当天15点前可预订
}
