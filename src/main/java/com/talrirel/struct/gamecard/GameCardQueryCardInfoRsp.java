/*
 * Response to the detailed card-info query: the base result fields from GameCardBasicRsp plus a
 * list of card records that starts empty.
 */
package com.talrirel.struct.gamecard;

import java.util.ArrayList;
import java.util.List;

/**
 * 点卡信息详细查询返回结果
 */
public class GameCardQueryCardInfoRsp extends GameCardBasicRsp{
	private List<GameCardQueryCardInfo> retcardinfos = new ArrayList<GameCardQueryCardInfo>();

	public void addCardInfo(GameCardQueryCardInfo cardinfo) {
		retcardinfos.add(cardinfo);
	}

	public void setCardInfoes(List<GameCardQueryCardInfo> cardinfoes) {
		// Stores the given list itself rather than a copy, so later addCardInfo calls write into
		// the caller's list.
		retcardinfos = cardinfoes;
	}

	public List<GameCardQueryCardInfo> getCardInfoes() {
		return retcardinfos;
	}

}
