/*
 * Response to the price query: base result fields plus a list of per-card price records that
 * starts as an empty list.
 */
package com.talrirel.struct.gamecard;

import java.util.ArrayList;
import java.util.List;

/**
 * 点卡价格查询返回结果
 */
public class GameCardQueryPriceRsp extends GameCardBasicRsp {
	private List<GameCardQueryPriceCardInfo> ret_cardinfos = new ArrayList<GameCardQueryPriceCardInfo>();

	public void addCardInfo(GameCardQueryPriceCardInfo cardInfo) {
		ret_cardinfos.add(cardInfo);
	}

	/**
	 * Replaces the list reference rather than copying, so the caller's list becomes this
	 * response's storage.
	 */
	public void setCardInfoes(List<GameCardQueryPriceCardInfo> cardInfoes) {
		ret_cardinfos = cardInfoes;
	}

	public List<GameCardQueryPriceCardInfo> getCardInfoes() {
		return ret_cardinfos;
	}

}
