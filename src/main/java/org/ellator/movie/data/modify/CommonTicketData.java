/*
 * Stores one ticket entry as strings in a HashMap keyed by field names: name, type, count,
 * validity type and days, start and end dates, price, memo, and the cinema number and name.
 * Setters put raw strings. Numeric getters parse on each read and fall back to a default when the
 * text is missing or rejected by CommonOpptionUtil.isNumberData. The map itself is exposed, so
 * writes through it and through the setters land in the same entries.
 */
package org.ellator.movie.data.modify;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

public class CommonTicketData {

	/**
	 * Created in the constructor and never reassigned, so the null checks in the accessors always
	 * find a map.
	 */
	private Map<String, String> mCommonTicketAMap;

	public CommonTicketData() {
		this.mCommonTicketAMap = new HashMap<String, String>();
	}

	public String getmCommTicketName() {
		String mCommTicketName = null;
		if (mCommonTicketAMap != null) {
			mCommTicketName = mCommonTicketAMap.get("ticketName");
		}
		return mCommTicketName;
	}

	public void setmCommTicketName(String mCommTicketName) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("ticketName", mCommTicketName);
		}
	}

	public int getmTicketType() {
		// Defaults to 1, unlike the other numeric getters, which default to 0, so an entry with no
		// parsable "ticketType" reads as type 1.
		int mTicketType = 1;
		if (mCommonTicketAMap != null) {
			String mTicketTypeStr = mCommonTicketAMap.get("ticketType");
			if (CommonOpptionUtil.isNumberData(mTicketTypeStr)) {
				mTicketType = Integer.parseInt(mTicketTypeStr);
			}
		}
		return mTicketType;
	}

	public void setmTicketType(String mTicketType) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("ticketType", mTicketType);
		}
	}

	/**
	 * Parses "commonNum" as an int, so "3" gives 3 and an absent entry gives 0.
	 */
	public int getmCommonNum() {
		int mCommonNum = 0;
		if (mCommonTicketAMap != null) {
			String mCommonNumStr = mCommonTicketAMap.get("commonNum");
			if (CommonOpptionUtil.isNumberData(mCommonNumStr)) {
				mCommonNum = Integer.parseInt(mCommonNumStr);
			}
			
		}
		return mCommonNum;
	}

	public void setmCommonNum(String mCommonNum) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("commonNum", mCommonNum);
		}
	}

	/**
	 * Like the other numeric getters, returns 0 when "validType" is missing or not numeric.
	 */
	public int getmValidType() {
		int mValidType = 0;
		if (mCommonTicketAMap != null) {
			String mValidTypeStr = mCommonTicketAMap.get("validType");
			if (CommonOpptionUtil.isNumberData(mValidTypeStr)) {
				mValidType = Integer.parseInt(mValidTypeStr);
			}
			
		}
		return mValidType;
	}

	public void setmValidType(String mValidType) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("validType", mValidType);
		}
	}

	/**
	 * Same as getmValidType: returns 0 when "validDays" is absent or not numeric.
	 */
	public int getmValidDays() {
		int mValidDays = 0;
		if (mCommonTicketAMap != null) {
			String mValidDaysStr = mCommonTicketAMap.get("validDays");
			if (CommonOpptionUtil.isNumberData(mValidDaysStr)) {
				mValidDays = Integer.parseInt(mValidDaysStr);
			}
		}
		return mValidDays;
	}

	public void setmValidDays(String mValidDays) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("validDays", mValidDays);
		}
	}

	/**
	 * Start and end dates are kept as the raw strings given to the setters; no parsing or ordering
	 * check happens here.
	 */
	public String getmFromDate() {
		String mFromDate = null;
		if (mCommonTicketAMap != null) {
			mFromDate = mCommonTicketAMap.get("fromDate");
		}
		return mFromDate;
	}

	public void setmFromDate(String mFromDate) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("fromDate", mFromDate);
		}
	}

	public String getmEndDate() {
		String mEndDate = null;
		if (mCommonTicketAMap != null) {
			mEndDate = mCommonTicketAMap.get("endDate");
		}
		return mEndDate;
	}

	public void setmEndDate(String mEndDate) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("endDate", mEndDate);
		}
	}

	/**
	 * Parses "price" as a double on every call, so "35.5" gives 35.5. Missing or rejected text
	 * gives 0, which looks the same as a stored 0.
	 */
	public double getmCommTicketPrice() {
		double mCommTicketPrice = 0;
		if (mCommonTicketAMap != null) {
			String mCommTicketPriceStr = mCommonTicketAMap.get("price");
			if (CommonOpptionUtil.isNumberData(mCommTicketPriceStr)) {
				mCommTicketPrice = Double.parseDouble(mCommTicketPriceStr);
			}
		}
		return mCommTicketPrice;
	}

	public void setmCommTicketPrice(String mCommTicketPrice) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("price", mCommTicketPrice);
		}
	}

	public String getmMemo() {
		String mMemo = null;
		if (mCommonTicketAMap != null) {
			mMemo = mCommonTicketAMap.get("memo");
		}
		return mMemo;
	}

	public void setmMemo(String mMemo) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("memo", mMemo);
		}
	}

	/**
	 * The cinema number and name are stored in each entry, so a ticket carries its own cinema
	 * apart from any container holding it.
	 */
	public String getmCinemaNo() {
		String mCinemaNo = null;
		if (mCommonTicketAMap != null) {
			mCinemaNo = mCommonTicketAMap.get("cinemaNo");
		}
		return mCinemaNo;
	}

	public void setmCinemaNo(String mCinemaNo) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("cinemaNo", mCinemaNo);
		}
	}

	public String getmCinemaName() {
		String mCinemaName = null;
		if (mCommonTicketAMap != null) {
			mCinemaName = mCommonTicketAMap.get("cinemaName");
		}
		return mCinemaName;
	}

	public void setmCinemaName(String mCinemaName) {
		if (mCommonTicketAMap != null) {
			mCommonTicketAMap.put("cinemaName", mCinemaName);
		}
	}

	/**
	 * Returns the live backing map, and keys must match the literals used above for the typed
	 * getters to see them.
	 */
	public Map<String, String> getmCommonTicketAMap() {
		return mCommonTicketAMap;
	}

}
