/*
 * Per-card stock record: the card id, its remaining count as an int and an amount as text, each
 * with a plain setter and getter.
 */
package com.talrirel.struct.gamecard;

/**
 * 剩余卡密数量查询返回结果
 */
public class GameCardQueryLeftNumCardInfo {

	private String cardid;
	private int innum;
	private String amounts;

	public void setCardId(String value) {
		cardid = value;
	}

	public String getCardId() {
		return cardid;
	}

	public void setInNum(int value) {
		innum = value;
	}

	public int getInNum() {
		return innum;
	}

	public void setAmounts(String value) {
		amounts = value;
	}

	public String getAmounts() {
		return amounts;
	}
}
