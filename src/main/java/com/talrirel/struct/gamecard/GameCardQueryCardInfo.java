/*
 * One card's record from a detailed card-info query, held as plain mutable fields. Each field has
 * a matching setter and getter that copy the value with no checks or conversion, so a string never
 * set stays null and a number never set stays zero. GameCardQueryCardInfoRsp collects these
 * records in a list.
 */
package com.talrirel.struct.gamecard;

/**
 * 点卡信息详细查询返回结果
 */
public class GameCardQueryCardInfo {
	private String cardid;
	/**
	 * Face value and purchase price are double here, while the four tier prices below are float.
	 * GameCardQueryPriceCardInfo holds face value as int and purchase price as float, so copying
	 * between the two classes needs explicit conversion.
	 */
	private double pervalue;
	private double inprice;
	/**
	 * Kept as text, unlike the int stock count in innum, so any arithmetic on it needs parsing by
	 * the caller first.
	 */
	private String amounts;
	/**
	 * The three system price tiers and the member price share float precision, about seven
	 * significant digits, so large amounts lose their last cents.
	 */
	private float sysddprice;
	private float sysdd1price;
	private float sysdd2price;
	private float memberprice;
	private int innum;
	private String cardname;
	private String othername;
	private String howeasy;
	private String subclassid;
	/**
	 * Left at 0 when never set, which a caller cannot tell apart from a type code that really is
	 * 0.
	 */
	private int classtype;
	private String fullcostsite;
	private String caption;
	/**
	 * The refresh time stays an unparsed string, so any date comparison or ordering is the
	 * caller's job.
	 */
	private String lastreftime;
	private String accountdesc;

	public void setCardId(String value) {
		cardid = value;
	}

	public String getCardId() {
		return cardid;
	}

	public void setPerValue(double value) {
		pervalue = value;
	}

	public double getPerValue() {
		return pervalue;
	}

	public void setInPrice(double value) {
		inprice = value;
	}

	public double getInPrice() {
		return inprice;
	}

	public void setSysDdPrice(float value) {
		sysddprice = value;
	}

	public float getSysDdPrice() {
		return sysddprice;
	}

	public void setSysDd1Price(float value) {
		sysdd1price = value;
	}

	public float getSysDd1Price() {
		return sysdd1price;
	}

	public void setSysDd2Price(float value) {
		sysdd2price = value;
	}

	public float getSysDd2Price() {
		return sysdd2price;
	}

	public void setMemberPrice(float value) {
		memberprice = value;
	}

	public float getMemberPrice() {
		return memberprice;
	}

	public void setInNum(int value) {
		innum = value;
	}

	public int getInNum() {
		return innum;
	}

	public void setCardName(String value) {
		cardname = value;
	}

	public String getCardName() {
		return cardname;
	}

	public void setOtherName(String value) {
		othername = value;
	}

	public String getOtherName() {
		return othername;
	}

	public void setHowEasy(String value) {
		howeasy = value;
	}

	public String getHowEasy() {
		return howeasy;
	}

	public void setAmounts(String value) {
		amounts = value;
	}

	public String getAmounts() {
		return amounts;
	}

	public void setSubClassId(String value) {
		subclassid = value;
	}

	public String getSubClassId() {
		return subclassid;
	}

	public void setClassType(int value) {
		classtype = value;
	}

	public int getClassType() {
		return classtype;
	}

	public void setFullCostSite(String value) {
		fullcostsite = value;
	}

	public String getFullCostSite() {
		return fullcostsite;
	}

	public void setCaption(String value) {
		caption = value;
	}

	public String getCaption() {
		return caption;
	}

	public void setLastRefTime(String value) {
		lastreftime = value;
	}

	public String getLastRefTime() {
		return lastreftime;
	}

	public void setAccountDesc(String value) {
		accountdesc = value;
	}

	public String getAccountDesc() {
		return accountdesc;
	}
}
