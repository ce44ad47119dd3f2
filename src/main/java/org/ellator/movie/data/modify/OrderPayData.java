/*
 * Plain holder for three purchase values, an order code, a selected count and a seat-info string,
 * with no validation and nothing linking the count to the seat text.
 */
package org.ellator.movie.data.modify;

/**
 * 订单购票信息类
 */
public class OrderPayData {

	private String mOrderCodeNum;
	private int mSelectedCounts;
	private String mSelectedSeatInfo;

	public String getmOrderCodeNum() {
		return mOrderCodeNum;
	}

	public void setmOrderCodeNum(String mOrderCodeNum) {
		this.mOrderCodeNum = mOrderCodeNum;
	}

	public int getmSelectedCounts() {
		return mSelectedCounts;
	}

	/**
	 * Stored as given; nothing here checks it against mSelectedSeatInfo.
	 */
	public void setmSelectedCounts(int mSelectedCounts) {
		this.mSelectedCounts = mSelectedCounts;
	}

	public String getmSelectedSeatInfo() {
		return mSelectedSeatInfo;
	}

	public void setmSelectedSeatInfo(String mSelectedSeatInfo) {
		this.mSelectedSeatInfo = mSelectedSeatInfo;
	}
}
