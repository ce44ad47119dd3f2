package com.talrirel.struct.json.hotel;

/**
 * 酒店项
 */
public class HotelItem {
	public String HotelId;// 酒店专有的ID
	public String HotelName;// 酒店名
	public String PicUrl;// 表示酒店图片的地址
	public float Rating;// 酒店点评分
	/**
	 * StarCode is the same code sent as HotelListReq.StarCode.
	 */
	public int StarCode;// 星级代码
	public float Latitude;// 纬度信息
	public float Longitude;// 经度信息
	public float LowestPrice;// 最低房价
	/**
	 * Distance is only meaningful for a positioning query, when IsPositioning was set.
	 */
	public float Distance;// 酒店距当前的定位点的距离
	public String DistrictName;// 酒店所属区域
	public String Currency;// 币种
	public String LastMinutesDesp;// 最晚多少点前预订，入店日之前一天内可订
	public String HotelGiftDesp;// 是否有礼品
	public String Address;// 酒店地址
	public int TotalCommentCount;//评论数量。
	public int GoodCommentCount;//好评数量。
	public int BadCommentCount;//差评数量。
}
