/*
 * Keeps every field of a ticket-order query reply as text in one string map, under keys such as
 * "orderNo", "ticketCount" and "amount", beside a ReturnInfo for the result code and message.
 * Setters store the given string unchanged, and getters read it back. The three numeric getters
 * convert only text that CommonOpptionUtil.isNumberData accepts, and otherwise fall back to 0 or
 * 0.0. Because getmCTicketReturnInfoAMap hands out the live map, entries a caller puts there
 * directly are what the typed getters later read.
 */
package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

public class QryCTicketOrderReturnInfo {
	/**
	 * This is the single store for all fields of the reply. Each getter and setter pair shares one
	 * key, so renaming a key on only one side breaks the round trip.
	 */
	private Map<String, String> mCTicketReturnInfoAMap;
	private ReturnInfo mReturnInfo;
	public QryCTicketOrderReturnInfo() {
		mReturnInfo = new ReturnInfo();
		mCTicketReturnInfoAMap = new HashMap<String, String>();
	}

	public String getmOrderNo() {
		String mOrderNo = null;
		if (null!=mCTicketReturnInfoAMap)
		{
		mOrderNo = mCTicketReturnInfoAMap.get("orderNo");
		}
		return mOrderNo;
	}

	public void setmOrderNo(String mOrderNo) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("orderNo", mOrderNo);
		}
	}

	public String getmCinemaNo() {
		String mCinemaNo = null;
		if (null!=mCTicketReturnInfoAMap)
		{
		mCinemaNo = mCTicketReturnInfoAMap.get("cinemaNo");
		}
		return mCinemaNo;
	}

	public void setmCinemaNo(String mCinemaNo) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("cinemaNo", mCinemaNo);
		}
	}

	public String getmHallNo() {
		String mHallNo = null;
		if (null!=mCTicketReturnInfoAMap)
		{
		mHallNo = mCTicketReturnInfoAMap.get("hallNo");
		}
		return mHallNo;
	}

	public void setmHallNo(String mHallNo) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("hallNo", mHallNo);
		}
	}

	public String getFilmNo() {
		String filmNo = null;
		if (null!=mCTicketReturnInfoAMap)
		{
		filmNo=mCTicketReturnInfoAMap.get("filmNo");
		}
		return filmNo;
	}

	public void setFilmNo(String filmNo) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("filmNo", filmNo);
		}
	}

	/**
	 * Returns 0 both when "ticketCount" is absent and when its text fails the number check, so a 0
	 * does not tell those cases apart.
	 */
	public int getmTicketCount() {
		int mTicketCount = 0;
		if (null!=mCTicketReturnInfoAMap)
		{
		String mTicketCountStr = mCTicketReturnInfoAMap.get("ticketCount");
		if (CommonOpptionUtil.isNumberData(mTicketCountStr)) {
			mTicketCount = Integer.parseInt(mTicketCountStr);
		}
		}
		return mTicketCount;
	}

	/**
	 * Takes text, not an int, so the value is stored exactly as given and is checked only when it
	 * is read.
	 */
	public void setmTicketCount(String mTicketCount) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("ticketCount", mTicketCount);
		}
	}

	/**
	 * Follows the same pattern as the ticket count: the stored text is parsed with
	 * Double.parseDouble after the number check, and otherwise 0.0 is returned.
	 */
	public double getmAmount() {
		double mAmount = 0.0;
		if (null!=mCTicketReturnInfoAMap)
		{
		String mAmountStr = mCTicketReturnInfoAMap.get("amount");
		if (CommonOpptionUtil.isNumberData(mAmountStr)) {
			mAmount = Double.parseDouble(mAmountStr);
		}
		}
		return mAmount;
	}

	public void setmAmount(String mAmount) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("amount", mAmount);
		}
	}

	public String getmPayMethod() {
		String mPayMethod = null;
		if (null!=mCTicketReturnInfoAMap)
		{
		mPayMethod = mCTicketReturnInfoAMap.get("payMethod");
		}
		return mPayMethod;
	}

	public void setmPayMethod(String mPayMethod) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("payMethod", mPayMethod);
		}
	}

	public String getmPaymentNo() {
		String mPaymentNo = null;
		if (null!=mCTicketReturnInfoAMap)
		{
		mPaymentNo = mCTicketReturnInfoAMap.get("paymentNo");
		}
		return mPaymentNo;
	}

	public void setmPaymentNo(String mPaymentNo) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("paymentNo", mPaymentNo);
		}
	}

	/**
	 * Parses "statusInd" the same way as the count; absent or rejected text yields 0.
	 */
	public int getmStatusInd() {
		int mStatusInd = 0;
		if (null!=mCTicketReturnInfoAMap)
		{
		String mStatusIndStr = mCTicketReturnInfoAMap.get("statusInd");
		if (CommonOpptionUtil.isNumberData(mStatusIndStr)) {
			mStatusInd = Integer.parseInt(mStatusIndStr);
		}
		}
		return mStatusInd;
	}

	public void setmStatusInd(String mStatusInd) {
		if (null!=mCTicketReturnInfoAMap)
		{
		mCTicketReturnInfoAMap.put("statusInd", mStatusInd);
		}
	}

	public ReturnInfo getmReturnInfo() {
		return mReturnInfo;
	}

	/**
	 * Replaces the ReturnInfo the constructor made, so references held to the old one no longer
	 * see later updates.
	 */
	public void setmReturnInfo(ReturnInfo mReturnInfo) {
		this.mReturnInfo = mReturnInfo;
	}

	public Map<String, String> getmCTicketReturnInfoAMap() {
		return mCTicketReturnInfoAMap;
	}
	
}
