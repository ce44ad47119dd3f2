package com.talrirel.struct.json.hotel;

/**
 * 预订入住人证件类型数据结构
 */
public class IdType {
	/**
	 * These values are the ones used in CreditCardInfo.CertificateType, where 0 is the default.
	 */
	public static final int IDCard = 0;// 身份证
	public static final int Officer = 1;// 军官证
	public static final int HuiXiang = 2;// 回乡证
	public static final int GangAoPassport = 3;// 港澳通行证
	public static final int Passport = 4;// 护照
	public static final int Stay = 5;// 临时居住证
	public static final int Others = 6;// 其他
	public static final int Taiwaner = 7;// 台湾证
}
