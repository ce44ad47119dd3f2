package com.talrirel.struct.json.hotel;

/**
 * 获取酒店列表请求
 */
public class HotelListReq extends HotelReq {
	public int HotelBrandID;
	public String CityName;// 城市名
	public String AreaName;// 区域名
	public int StarCode;// 星级代码
	public int LowestPrice;// 最低房价
	public int HighestPrice;// 最高房价
	/**
	 * OrderBy takes a HotelOrderBy constant.
	 */
	public int OrderBy;// 排序方式
	/**
	 * PageSize is at most 15 when sorting by price and at most 50 otherwise.
	 */
	public int PageSize;// 每页展示酒店数量，按返回头价格排序最大值为15，否则为50
	public int PageIndex;// 第几页
	public boolean IsPositioning;// 是否为定位查询
	public float Latitude;// 中心点纬度
	public float Longitude;// 中心点经度
	/**
	 * The radius must be within (0,50] km, and it only applies when IsPositioning is true.
	 */
	public int Radius;// 查询半径，范围为(0,50] 单位：千米
	public int Filter;             //过滤器，控制特定客户端获取指定字段。AndroidPad 使用 8。
	public String CheckInDate;     //入住时间。
	public String CheckOutDate;    //离店时间。
	public String HotelName;
}
