/*
 * Response to the remaining-card-count query: base result fields plus a list of per-card stock
 * records that starts empty and grows by addCardInfo.
 */
package com.talrirel.struct.gamecard;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询剩余卡密数量返回结果
 */
public class GameCardQueryLeftCardNumRsp extends GameCardBasicRsp{
	private List<GameCardQueryLeftNumCardInfo> ret_cardinfos = new ArrayList<GameCardQueryLeftNumCardInfo>();

	public void addCardInfo(GameCardQueryLeftNumCardInfo cardInfo) {
		ret_cardinfos.add(cardInfo);
	}

	/**
	 * Keeps the caller's list reference, so the caller and this response share one list
	 * afterwards.
	 */
	public void setCardInfoes(List<GameCardQueryLeftNumCardInfo> cardInfoes) {
		ret_cardinfos = cardInfoes;
	}

	public List<GameCardQueryLeftNumCardInfo> getCardInfoes() {
		return ret_cardinfos;
	}

}
