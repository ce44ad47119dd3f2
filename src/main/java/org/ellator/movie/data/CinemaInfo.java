/*
 * Holds one cinema's attributes as strings in a map keyed by the XML attribute names, plus a list
 * of its halls. Setters store raw strings; getters return the string or convert it, with getInt or
 * a double parse for the score, and fall back to 0 when the text is not numeric. Callers reach
 * both collections directly through their getters.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * @描述：影院数据，属性来自返回的 XML：cinemaNo、cinemaName、address 等
 */
public class CinemaInfo {

	/**
	 * 影院数据集合
	 */
	private Map<String, String> mCinemaAMap;

	/**
	 * 影院的影厅
	 */
	private List<HallInfo> mHallInCinema;

	public CinemaInfo() {
		mCinemaAMap = new HashMap<String, String>();
		mHallInCinema = new ArrayList<HallInfo>();
	}

	/**
	 * Live map; attributes without setters (isHasPaiQi, isHasCTicket, ticketmode, showCounts,
	 * zhScore) can only be filled through it.
	 */
	public Map<String, String> getmCinemaAMap() {
		return mCinemaAMap;
	}

	/**
	 * Live list: hall objects callers add go straight into this cinema, and
	 * clearAllHallInfosInCinema empties this same list.
	 */
	public List<HallInfo> getmHallInCinema() {
		return mHallInCinema;
	}

	public void clearAllHallInfosInCinema() {
		mHallInCinema.clear();
	}

	public String getmCinemaNo() {
		return mCinemaAMap.get("cinemaNo");
	}

	public void setmCinemaNo(String mCinemaNo) {
		mCinemaAMap.put("cinemaNo", mCinemaNo);
	}

	public String getmCinemaName() {
		return mCinemaAMap.get("cinemaName");
	}

	public void setmCinemaName(String mCinemaName) {
		mCinemaAMap.put("cinemaName", mCinemaName);
	}

	public String getmCinemaAddress() {
		return mCinemaAMap.get("address");
	}

	public void setmCinemaAddress(String mCinemaAddress) {
		mCinemaAMap.put("address", mCinemaAddress);
	}

	public String getmCinemaArea() {
		return mCinemaAMap.get("area");
	}

	public void setmCinemaArea(String mCinemaArea) {
		mCinemaAMap.put("area", mCinemaArea);
	}

	public String getmDescription() {
		return mCinemaAMap.get("description");
	}

	public void setmDescription(String mDescription) {
		mCinemaAMap.put("description", mDescription);
	}

	public String getmCinemaRoute() {
		return mCinemaAMap.get("route");
	}

	public void setmCinemaRoute(String mCinemaRoute) {
		mCinemaAMap.put("route", mCinemaRoute);
	}

	public String getmAdvertise() {
		return mCinemaAMap.get("advertise");
	}

	public void setmAdvertise(String mAdvertise) {
		mCinemaAMap.put("advertise", mAdvertise);
	}

	public String getmLinkMethod() {
		return mCinemaAMap.get("linkMethod");
	}

	public void setmLinkMethod(String mLinkMethod) {
		mCinemaAMap.put("linkMethod", mLinkMethod);
	}

	public String getmCreateDate() {
		return mCinemaAMap.get("createDate");
	}

	public void setmCreateDate(String mCreateDate) {
		mCinemaAMap.put("createDate", mCreateDate);
	}

	public String getmChangeDate() {
		return mCinemaAMap.get("changeDate");
	}

	public void setmChangeDate(String mChangeDate) {
		mCinemaAMap.put("changeDate", mChangeDate);
	}

	/**
	 * @描述：影厅数
	 * @return int
	 */
	public int getmHallCount() {
		return getInt("hallCount");
	}

	/**
	 * Stores the text as given; getmHallCount converts on read, so "6" gives 6 and "abc" gives 0.
	 */
	public void setmHallCount(String mHallCount) {
		mCinemaAMap.put("hallCount", mHallCount);
	}

	/**
	 * Unlike AreaData, the sale status here comes back as raw text, not an int.
	 */
	public String getIsCanSale() {
		return mCinemaAMap.get("isCanSale");
	}

	public void setIsCanSale(String mIsCanSale) {
		mCinemaAMap.put("isCanSale", mIsCanSale);
	}

	/**
	 * @描述：是否有排期（1 有，-1 没有）
	 * @return int
	 */
	public int getmIsHasPaiQi() {
		return getInt("isHasPaiQi");
	}

	/**
	 * @描述：是否有通兑票（1 有，-1 没有）
	 * @return int
	 */
	public int getmIsHasCTicket() {
		return getInt("isHasCTicket");
	}

	/**
	 * @描述：售票方式（0、2 选座售票，3 只显示排期）
	 * @return int
	 */
	public int getmTicketmode() {
		// A missing or non-numeric value also reads as 0, which matches the seat-selection mode
		// listed above.
		return getInt("ticketmode");
	}

	public int getmShowCounts() {
		return getInt("showCounts");
	}

	/**
	 * @描述：综合评分
	 * @return double
	 */
	public double getmZhScore() {
		// Keeps the fraction: "8.6" gives 8.6, while non-numeric text gives 0.
		String mZhScore = mCinemaAMap.get("zhScore");
		if (CommonOpptionUtil.isNumberData(mZhScore)) {
			return Double.parseDouble(mZhScore);
		}
		return 0;
	}

	/**
	 * Same truncating conversion as AreaData: "3.9" gives 3 and "-1" stays -1, while a missing
	 * value gives 0.
	 */
	private int getInt(String key) {
		String mValue = mCinemaAMap.get(key);
		if (CommonOpptionUtil.isNumberData(mValue)) {
			return (int) Double.parseDouble(mValue);
		}
		return 0;
	}
}
