package com.talrirel.struct.gamecard;

import java.util.ArrayList;
import java.util.List;

public class GameCardOrderRsp extends GameCardBasicRsp {

	private String orderid;
	private String cardid;
	private int cardnum;
	/**
	 * Stored as float, so amounts may not be exact.
	 */
	private float ordercash;
	private String cardname;
	private String sporder_id;
	private List<GameCardOrderCard> cards;

	public GameCardOrderRsp() {
		// Created here so addCard works on a new response; setCards replaces it by reference.
		cards = new ArrayList<GameCardOrderCard>();
	}

	/**
	 * 设置订单号
	 * @param arg 订单号
	 */
	public void setOrderId(String arg) {
		orderid = arg;
	}

	/**
	 * 获得订单号
	 * @return 订单号
	 */
	public String getOrderId() {
		return orderid;
	}

	/**
	 * 设置游戏卡id
	 * @param arg 游戏卡id
	 */
	public void setCardId(String arg) {
		cardid = arg;
	}

	/**
	 * 获得游戏卡id
	 * @return 游戏卡id
	 */
	public String getCardId() {
		return cardid;
	}

	/**
	 * 设置游戏卡数量
	 * @param arg 游戏卡数量
	 */
	public void setCardNum(int arg) {
		cardnum = arg;
	}

	/**
	 * 获得游戏卡数量
	 * @return 游戏卡数量
	 */
	public int getCardNum()
	{
		return cardnum;
	}

	/**
	 * 设置货款金额
	 * @param arg 货款金额
	 */
	public void setOrderCash(float arg) {
		ordercash = arg;
	}

	/**
	 * 获得货款金额
	 * @return 货款金额
	 */
	public float getOrderCash()
	{
		return ordercash;
	}

	/**
	 * 设置游戏卡名称
	 * @param arg 游戏卡名称
	 */
	public void setCardName(String arg) {
		cardname = arg;
	}

	/**
	 * 获得游戏卡名称
	 * @return 游戏卡名称
	 */
	public String getCardName()
	{
		return cardname;
	}

	/**
	 * 设置商户自定的订单号
	 * @param arg 商户自定的订单号
	 */
	public void setSpOrderId(String arg) {
		sporder_id = arg;
	}

	/**
	 * 获得商户自定的订单号
	 * @return 商户自定的订单号
	 */
	public String getSpOrderId()
	{
		return sporder_id;
	}

	/**
	 * 添加一组游戏卡信息（游戏卡号，密码）
	 * @param arg 游戏卡信息
	 */
	public void addCard(GameCardOrderCard arg) {
		cards.add(arg);
	}

	/**
	 * 设置一组游戏卡信息（游戏卡号，密码）
	 * @param arg 游戏卡信息列表
	 */
	public void setCards(List<GameCardOrderCard> arg) {
		cards = arg;
	}

	/**
	 * 获得游戏卡信息列表
	 * @return 游戏卡信息列表
	 */
	public List<GameCardOrderCard> getCards() {
		return cards;
	}

}
