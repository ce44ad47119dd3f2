package com.talrirel.struct.json.hotel;

public class RoomType {
	public String RoomTypeId;// 房型标识符
	public String RoomTypeName;// 房型名称
	public String GuestType;// 入住要求
	public String PicUrl;// 图片URL
	public String Description;// 描述
	public float FirstDayPrice;// 首日价格
	public float AveragePrice;// 平均价格
	public float OriginalPrice;// 原价
	public float TotalPrice;// 房型总价
	public String Currency;// 币种
	public boolean IsAvailable;// 是否可用
	public boolean IsCustomerNameEn;// 入住人姓名是否需要填写英文（同航旅规则）
	public VouchSetInfo VouchSet;// 担保类型信息
	/**
	 * RoomCount in the order must be at least MinCheckinRooms.
	 */
	public int MinCheckinRooms;// 预定房型的起始房间数
	public boolean IsLastMinutesRoom;// 是否为限时抢购房间
	public HotelCouponInfo HotelCoupon;// 当前房型优惠券信息
	/**
	 * PayType holds a PayTypeInfo value.
	 */
	public int PayType;// 支付类型
	public int RatePlanId;// 价格计划ID
}
