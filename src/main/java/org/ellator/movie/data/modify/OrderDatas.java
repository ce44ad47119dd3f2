/*
 * Holds the total page count and a mutable list of OrderInfo entries for one page of orders;
 * callers fill the list through getmOrderInfos.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.List;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 订单信息（包括总页数与订单信息列表）
 */
public class OrderDatas {

	/**
	 * 总页数
	 */
	private int mPageNum = 0;
	/**
	 * 订单信息列表
	 */
	private List<OrderInfo> mOrderInfos;

	public OrderDatas() {
		mOrderInfos = new ArrayList<OrderInfo>();
	}

	public int getmPageNum() {
		return mPageNum;
	}

	/**
	 * Text that isNumberData rejects is ignored, leaving the count at its prior value, which
	 * starts at 0.
	 */
	public void setmPageNum(String mPageNum) {
		if (CommonOpptionUtil.isNumberData(mPageNum))
			this.mPageNum = Integer.parseInt(mPageNum);
	}

	public List<OrderInfo> getmOrderInfos() {
		return mOrderInfos;
	}
}
