package com.talrirel.struct.json.hotel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店详细信息响应
 */
public class HotelDetailRsp extends HotelRsp {
	public String HotelId;// 酒店专有的ID
	public String HotelName;// 酒店名
	public String PicUrl;// 表示酒店图片的地址
	public float Rating;// 酒店点评分
	public int Star;// 星级
	public float Latitude;// 纬度
	public float Longitude;// 经度
	public int TotalCommentCount;//评论数量。
	public int GoodCommentCount;//好评数量。
	public int BadCommentCount;//差评数量。
	public String AreaName;// 酒店所属区域
	public String Address;// 酒店地址
	public String Phone;// 酒店的服务电话
	/**
	 * These lists start out empty, so a response with no such key keeps the empty list.
	 */
	public List<String> PicUrls = new ArrayList<String>();// 酒店图片
	public List<RoomType> Rooms = new ArrayList<RoomType>();// 房型
	public String FeatureInfo;// 特色说明
	public String TrafficAndAroundInformations;
	public String GeneralAmenities;// 设施说明
	public String HelpfulTips;// 小贴士
	public String BookingRuleDesc;// 预订规则描述
	public int ExtendByteField;//扩展字段。
	public String ExtendDespField;//扩展字段描述。
	public List<String> SmallPicUrls = new ArrayList<String>();//小图片URL数组

	/**
	 * Fields are matched by their exact names, so renaming a public field drops that value from
	 * the response. A null input gives null back, and malformed JSON makes Gson throw.
	 */
	public static HotelDetailRsp toStruct(String szJsonString) {
		Gson temp_gson = new Gson();
		return temp_gson.fromJson(szJsonString, HotelDetailRsp.class);
	}
}
