package com.talrirel.struct.gamecard;

/**
 * One card returned by an order: its number, password and expiry time, all kept as text.
 */
public class GameCardOrderCard {

	private String cardno;
	private String cardpws;
	private String expiretime;

	/**
	 * 设置游戏卡号
	 * @param arg 游戏卡号
	 */
	public void setCardNo(String arg) {
		cardno = arg;
	}

	/**
	 * 获得游戏卡号
	 * @return 游戏卡号
	 */
	public String getCardNo() {
		return cardno;
	}

	/**
	 * 设置游戏卡密码
	 * @param arg 游戏卡密码
	 */
	public void setCardPws(String arg) {
		cardpws = arg;
	}

	/**
	 * 获得游戏卡密码
	 * @return 游戏卡密码
	 */
	public String getCardPws()
	{
		return cardpws;
	}

	/**
	 * 设置游戏卡过期时间
	 * @param arg 游戏卡过期时间
	 */
	public void setExpireTime(String arg) {
		expiretime = arg;
	}

	/**
	 * 获得游戏卡过期时间
	 * @return 游戏卡过期时间
	 */
	public String getExpireTime()
	{
		return expiretime;
	}
}
