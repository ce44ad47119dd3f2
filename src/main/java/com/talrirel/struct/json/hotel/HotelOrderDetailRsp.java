package com.talrirel.struct.json.hotel;

import com.google.gson.Gson;

public class HotelOrderDetailRsp extends HotelRsp {
	public int OrderNo;// 订单号
	public String HotelName;// 酒店名称
	public String HotelId;// 酒店标识符
	public String HotelAddress;// 酒店地址
	public String RoomTypeName;// 房型名称
	public String RoomTypeId;// 房型标识符
	public String GuestName;// 入住人名字
	public String ArriveDate;// 入住时间
	public String LeaveDate;// 离店时间
	public int RoomCount;// 房间数量
	public float Cost;// 原总房价
	public String CreatorName;// 订房人姓名
	public String CreateTime;// 创建时间
	public String StateCode;// 订单状态代码
	public String StateName;// 状态名称
	public boolean Cancelable;// 是否支持取消
	/**
	 * TimeEarly and TimeLate stay null when the response leaves them out.
	 */
	public HotelTime TimeEarly;// 最早确认时间
	public HotelTime TimeLate;// 最晚确认时间
	public boolean IsConfirmed;// 是否已确认
	public String LastestChangeTime;// 最后更改时间
	public float SumPrice;// 支付总额
	public boolean IsSpecialPrice;// 是否是会员价
	public float DoubleCredit;// 双倍积分
	public String Currency;// 币种
	public String VouchSet;// 担保描述

	/**
	 * A null input gives null back, and malformed JSON makes Gson throw.
	 */
	public static HotelOrderDetailRsp toStruct(String szJsonString) {
		Gson temp_gson = new Gson();
		return temp_gson.fromJson(szJsonString, HotelOrderDetailRsp.class);
	}
}
