package com.talrirel.struct.json.hotel;

import java.util.ArrayList;
import java.util.List;

public class HotelOrderReq extends HotelReq {
	public String HotelId;// 酒店专有的ID
	public String RoomTypeId;// 房型ID
	public String ArriveDate;// 入住时间
	public String LeaveDate;// 离店时间
	public int RoomCount;// 房间数
	public String ArriveTimeEarly;// 最早到店时间
	public String ArriveTimeLate;// 最晚到店据时间
	public float TotalPrice;// 总价
	public String Currency;// 币种
	public String ConnectorName;// 联系人名
	public String ConnectorMobile;// 联系人电话
	public CreditCardInfo CreditCard;// 信用卡信息
	public List<String> GuestNames = new ArrayList<String>();// 入住人姓名列表
	public String NotesToElong = "";// 给艺龙的备注
	public String NotesToHotel = "";// 给酒店的备注
	public String GuestType;// 入住客人的国籍/地区，中国大陆为CN
	/**
	 * VouchSetType takes a VouchSetTypeInfo value. When it is CreditCard, CreditCard must carry
	 * the card details.
	 */
	public int VouchSetType = VouchSetTypeInfo.Normal;// 担保方式的类型
	public float VouchMoney;// 服务承诺的费用
	/**
	 * CardNo is a fixed default, sent with every order that does not set it.
	 */
	public int CardNo = 1362161716;// 设备唯一ID码
	public int RatePlanID;// 预订的房间销售方案ID
	public HotelCouponInfo HotelCoupon;// 需要使用的优惠券信息
	public int ExtendByteField;//扩展字段。
	/**
	 * While ExtendDespField is null, Gson leaves it out of the JSON by default.
	 */
	public String ExtendDespField = null; // 区分订单的扩展字段
}
