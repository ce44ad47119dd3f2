/*
 * Sort-order codes for the OrderBy field of HotelListReq, in ascending and descending pairs.
 */
package com.talrirel.struct.json.hotel;

public class HotelOrderBy {
	public static final int ByDefault = 0;// 默认排序
	public static final int ByPrice = 1;// 价格从低到高排序
	public static final int ByDistance = 2;// 距离从近到远排序
	public static final int ByStar = 3;// 星级从低到高排序
	public static final int ByNoLastMinute = 4;//排列除去过滤限时抢购后的Hotel

	/**
	 * Each descending code is its ascending code plus 100, so ByPrice 1 pairs with ByPriceDesc
	 * 101.
	 */
	public static final int ByDefaultDesc = 100;// 默认排序降序
	public static final int ByPriceDesc = 101;// 价格从降序排序
	public static final int ByDistanceDesc = 102;// 距离从远到近排序
	public static final int ByStarDesc = 103;// 星级从高到低排序
	public static final int ByNoLastMinuteDesc = 104;//排列除去过滤限时抢购后的Hotel
}
