package com.talrirel.struct.json.hotel;

/**
 * 优惠券信息
 */
public class HotelCouponInfo {
	/**
	 * PromotionType holds one of the PromotionTypeInfo constants.
	 */
	public int PromotionId;// 优惠券序号
	public int PromotionType;// 优惠券类型
	public int Upperlimit;// 优惠券满足预定条件额度
	public int TrueUpperlimit;// 当只使用优惠券时能享受的最多优惠
}
