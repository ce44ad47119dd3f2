/*
 * Plain holder for a game card purchase request: user, phone, card id and name, a total price kept
 * as text, and a card count, each read and written through its own accessor pair.
 */
package com.talrirel.struct.gamecard;

public class BuyGameCardReq {
	String UserName;
	String PhoneNum;
	String cardid;
	String cardname;
	/**
	 * The price stays a string, so no number parsing or rounding happens here.
	 */
	String TotalPrice;
	/**
	 * Stays 0 until setcardnum is called.
	 */
	int cardnum;
	public void setPhoneNum(String temp) {
		this.PhoneNum = temp;
	}

	public String getPhoneNum() {
		return this.PhoneNum;
	}

	public void setUserName(String temp) {
		this.UserName = temp;
	}

	public String getUserName() {
		return this.UserName;
	}

	public void setcardid(String temp) {
		this.cardid = temp;
	}

	public String getcardid() {
		return this.cardid;
	}
	
	public void setcard_name(String temp) {
		this.cardname = temp;
	}

	public String getcard_name() {
		return this.cardname;
	}
	
	public void setTotalPrice(String temp) {
		this.TotalPrice = temp;
	}

	public String getTotalPrice() {
		return this.TotalPrice;
	}
	public int getcardnum() {
		return cardnum;
	}

	public void setcardnum(int temp) {
		this.cardnum = temp;
	}
}
