package com.talrirel.struct.json.hotel;

/**
 * 信用卡信息
 */
public class CreditCardInfo {
	public String HolderName;// 持卡人姓名
	public String CreditCardNumber;// 信用卡号码
	public int ExpireMonth;// 信用卡到期月份
	public int ExpireYear;// 信用卡到期年份
	/**
	 * CreditCardType is created up front, so an order built without setting it still serializes a
	 * type object instead of null.
	 */
	public CreditCardTypeInfo CreditCardType = new CreditCardTypeInfo();// 信用卡类型
	public String VerifyCode;// 三位安全码
	public int CertificateType = 0;// 证件号类型
	public String CertificateNumber;// 证件号码
	/**
	 * ElongCardNo is a primitive int, so when it is left unset it is serialized as 0, which is the
	 * value meaning no membership card.
	 */
	public int ElongCardNo;// 艺龙会员卡号，无则传0
}
