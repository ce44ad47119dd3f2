/*
 * Price record for one card from a price query: a card id and name, a face value held as int,
 * float prices for purchase, three system tiers and member level, an int stock count and an amount
 * kept as text. All accessors store and return values as given.
 */
package com.talrirel.struct.gamecard;

/**
 * 点卡价格查询返回结果
 */
public class GameCardQueryPriceCardInfo {

	private String cardid;
	/**
	 * An int here, so a fractional face value such as 0.5 cannot be held; GameCardQueryCardInfo
	 * uses double for the same quantity.
	 */
	private int pervalue;
	private float inprice;
	private float sysddprice;
	private float sysdd1price;
	private float sysdd2price;
	private float memberprice;
	private int innum;
	private String cardname;
	/**
	 * Amount is text, so callers must parse it before doing arithmetic.
	 */
	private String amounts;

	public void setCardId(String cardid) {
		this.cardid = cardid;
	}

	public String getCardId() {
		return cardid;
	}

	public void setPerValue(int pervalue) {
		this.pervalue = pervalue;
	}

	public int getPerValue() {
		return pervalue;
	}

	public void setInPrice(float inPrice) {
		this.inprice = inPrice;
	}

	public float getInPrice() {
		return inprice;
	}

	public void setSysDdPrice(float sysddprice) {
		this.sysddprice = sysddprice;
	}

	public float getSysDdPrice() {
		return sysddprice;
	}

	public void setSysDd1Price(float sysdd1price) {
		this.sysdd1price = sysdd1price;
	}

	public float getSysDd1Price() {
		return sysdd1price;
	}

	public void setSysDd2Price(float sysdd2price) {
		this.sysdd2price = sysdd2price;
	}

	public float getSysDd2Price() {
		return sysdd2price;
	}

	public void setMemberPrice(float memberprice) {
		this.memberprice = memberprice;
	}

	public float getMemberPrice() {
		return memberprice;
	}

	public void setInNum(int innum) {
		this.innum = innum;
	}

	public int getInNum() {
		return innum;
	}

	public void setCardName(String cardname) {
		this.cardname = cardname;
	}

	public String getCardName() {
		return cardname;
	}

	public void setAmounts(String amounts) {
		this.amounts = amounts;
	}

	public String getAmounts() {
		return amounts;
	}

}
