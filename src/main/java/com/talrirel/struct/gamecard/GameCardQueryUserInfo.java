/*
 * Response to the member-info query: base result fields plus a float remaining credit and a card
 * id.
 */
package com.talrirel.struct.gamecard;

/**
 * 查询会员信息接口返回结果
 */
public class GameCardQueryUserInfo extends GameCardBasicRsp {
	private float ret_leftcredit;
	private String ret_cardid;

	public void setLeftCredit(float leftCredit) {
		ret_leftcredit = leftCredit;
	}

	public float getLeftCredit() {
		return ret_leftcredit;
	}

	public void setCardId(String cardid) {
		ret_cardid = cardid;
	}

	public String getCardId() {
		return ret_cardid;
	}
}
