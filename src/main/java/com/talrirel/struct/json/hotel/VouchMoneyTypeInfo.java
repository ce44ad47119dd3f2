/*
 * Codes for VouchSetInfo.VouchMoneyType: the guarantee covers the first night or all nights.
 */
package com.talrirel.struct.json.hotel;

public class VouchMoneyTypeInfo {
	public static final int FirstNightCost = 0; // 首日房费
	public static final int FullNightCost = 1; // 全部房费
}
