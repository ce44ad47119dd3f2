package com.talrirel.struct.json.hotel;

/**
 * 担保日期类型
 */
public class VouchDateType {
	public static final int None = 0;				// 无日期
	/**
	 * StayDay has the same value as None, and CheckInDay the same as BookDay, so these pairs
	 * cannot be told apart.
	 */
	public static final int StayDay = 0;			// 按时间和入住时间段
	public static final int BookDay = 1;			// 按预订日期 (旧数据，暂保留)
	public static final int CheckInDay = 1;		// 按入住日期(适用全部)
}
