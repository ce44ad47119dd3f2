/*
 * Stores one order's fields as raw strings in a single map under keys such as "orderNo", "status"
 * and "price". Setters store text unchanged, and the numeric getters parse on each read, falling
 * back to 0 when the text is absent or rejected by CommonOpptionUtil.isNumberData.
 * getmOrderInfoAMap returns the live map, so entries written there are what the typed getters see.
 */
package org.ellator.movie.data.modify;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 订单信息类
 */
public class OrderInfo {

	private Map<String, String> mOrderInfoAMap;

	public OrderInfo() {
		mOrderInfoAMap = new HashMap<String, String>();
	}

	public String getmOrderNo() {
		String mOrderNo = null;
		if (mOrderInfoAMap != null)
			mOrderNo = mOrderInfoAMap.get("orderNo");
		return mOrderNo;
	}

	public void setmOrderNo(String mOrderNo) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("orderNo", mOrderNo);
	}

	/**
	 * Parses on every call: a stored "3" yields 3, while a missing or rejected status yields 0,
	 * which looks the same as a stored "0".
	 */
	public int getmStatus() {
		int mStatus = 0;
		if (mOrderInfoAMap != null) {
			String mStatusStr = mOrderInfoAMap.get("status");
			if (CommonOpptionUtil.isNumberData(mStatusStr))
				mStatus = Integer.parseInt(mStatusStr);
		}
		return mStatus;
	}

	public void setmStatus(String mStatus) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("status", mStatus);
	}

	public String getmContent() {
		String mContent = null;
		if (mOrderInfoAMap != null)
			mContent = mOrderInfoAMap.get("content");
		return mContent;
	}

	public void setmContent(String mContent) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("content", mContent);
	}

	public String getmOrderTime() {
		String mOrderTime = null;
		if (mOrderInfoAMap != null)
			mOrderTime = mOrderInfoAMap.get("orderTime");
		return mOrderTime;
	}

	public void setmOrderTime(String mOrderTime) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("orderTime", mOrderTime);
	}

	public String getmProdName() {
		String mProdName = null;
		if (mOrderInfoAMap != null)
			mProdName = mOrderInfoAMap.get("prodName");
		return mProdName;
	}

	public void setmProdName(String mProdName) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("prodName", mProdName);
	}

	/**
	 * Returns 0 for a missing or rejected price; a stored "35.5" yields 35.5.
	 */
	public double getmPrice() {
		double mPrice = 0;
		if (mOrderInfoAMap != null) {
			String mPriceStr = mOrderInfoAMap.get("price");
			if (CommonOpptionUtil.isNumberData(mPriceStr))
				mPrice = Double.parseDouble(mPriceStr);
		}
		return mPrice;
	}

	public void setmPrice(String mPrice) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("price", mPrice);
	}

	public int getmTicketCount() {
		int mTicketCount = 0;
		if (mOrderInfoAMap != null) {
			String mTicketCountStr = mOrderInfoAMap.get("ticketCount");
			if (CommonOpptionUtil.isNumberData(mTicketCountStr))
				mTicketCount = Integer.parseInt(mTicketCountStr);
		}
		return mTicketCount;
	}

	/**
	 * Stores the text as given without any check; validation happens only when getmTicketCount
	 * reads it back.
	 */
	public void setmTicketCount(String mTicketCount) {
		if (mOrderInfoAMap != null)
			mOrderInfoAMap.put("ticketCount", mTicketCount);
	}

	public Map<String, String> getmOrderInfoAMap() {
		return mOrderInfoAMap;
	}
}
