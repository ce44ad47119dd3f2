/*
 * Describes one seat row: a row number parsed from text, a string row id, and a mutable list of
 * SeatInfo entries that callers fill through getmRowSeatList.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.List;

import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 影院座位行信息类，包括行号与行座位列表
 */
public class SeatRowInfo {

	/**
	 * 行号
	 */
	private int mRowNum;
	/**
	 * 行标识Id
	 */
	private String mRowId;
	/**
	 * 行座位列表
	 */
	private List<SeatInfo> mRowSeatList;

	public SeatRowInfo() {
		mRowSeatList = new ArrayList<SeatInfo>();
	}

	public int getmRowNum() {
		return mRowNum;
	}

	/**
	 * Ignores text that isNumberData rejects, so mRowNum keeps its default 0 until a valid value
	 * arrives.
	 */
	public void setmRowNum(String mRowNum) {
		if (CommonOpptionUtil.isNumberData(mRowNum))
			this.mRowNum = Integer.parseInt(mRowNum);
	}

	public String getmRowId() {
		return mRowId;
	}

	public void setmRowId(String mRowId) {
		this.mRowId = mRowId;
	}

	public List<SeatInfo> getmRowSeatList() {
		return mRowSeatList;
	}
}
