package com.talrirel.struct.json.hotel;

/**
 * 时间信息
 */
public class HotelTime {
	public boolean IsEmpty;// 表示是否为空时间
	public int Hour;// 小时
	public int Minute;// 分钟
	/**
	 * TotalMinutes equals Hour*60+Minute, for example 18:30 gives 1110.
	 */
	public int TotalMinutes;// 转化得到的分钟数(Hour*60+Minuts)
}
