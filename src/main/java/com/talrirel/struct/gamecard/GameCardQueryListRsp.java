/*
 * Response to the card-list query: base result fields plus a list of card-list entries, initially
 * empty, filled through addCardInfo or replaced wholesale.
 */
package com.talrirel.struct.gamecard;

import java.util.ArrayList;
import java.util.List;

/**
 * 点卡列表查询返回结果
 */
public class GameCardQueryListRsp extends GameCardBasicRsp {
	private List<GameCardQueryListCardInfo> retcardinfos = new ArrayList<GameCardQueryListCardInfo>();

	public void addCardInfo(GameCardQueryListCardInfo cardInfo) {
		retcardinfos.add(cardInfo);
	}

	public void setCardInfoes(List<GameCardQueryListCardInfo> cardInfoes) {
		retcardinfos = cardInfoes;
	}

	public List<GameCardQueryListCardInfo> getCardInfoes() {
		return retcardinfos;
	}
}
