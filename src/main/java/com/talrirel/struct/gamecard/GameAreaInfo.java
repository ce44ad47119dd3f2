/*
 * Wraps a list of OneGameAreaInfo entries, started empty, appended by addCardInfo and replaced by
 * setCardInfoes.
 */
package com.talrirel.struct.gamecard;

import java.util.ArrayList;
import java.util.List;

public class GameAreaInfo {

	private List<OneGameAreaInfo> ROW; ///< 游戏区信息列表

	public GameAreaInfo() {
		ROW = new ArrayList<OneGameAreaInfo>();		
	}

	/**
	 * 获得游戏区信息列表
	 */
	public List<OneGameAreaInfo> getCardInfoes() {
		// Returns the stored list itself, so changes made by the caller show up here.
		return ROW;
	}

	/**
	 * 添加一个游戏区信息
	 * 
	 * @param arg 一个游戏区信息
	 */
	public void addCardInfo(OneGameAreaInfo arg) {
		ROW.add(arg);
	}

	/**
	 * 设置游戏区信息列表
	 * 
	 */
	public void setCardInfoes(List<OneGameAreaInfo> arg) {
		ROW = arg;
	}
}
