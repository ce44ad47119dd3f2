/*
 * Pairs a cinema's name and number with a list of CommonTicketData entries. The list is created
 * empty in the constructor and has no setter, so callers add entries through the reference
 * getmCommonTicketDatas returns.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: CinemaAndCommonInfo.java
 * @class CinemaAndCommonInfo 针对每个影院所包含的优惠券信息
 */
public class CinemaAndCommonInfo {

	private String mCinemaName;
	private String mCinemaNo;
	private List<CommonTicketData> mCommonTicketDatas;

	public CinemaAndCommonInfo() {
		mCommonTicketDatas = new ArrayList<CommonTicketData>();
	}

	public String getmCinemaName() {
		return mCinemaName;
	}

	public void setmCinemaName(String mCinemaName) {
		this.mCinemaName = mCinemaName;
	}

	public String getmCinemaNo() {
		return mCinemaNo;
	}

	public void setmCinemaNo(String mCinemaNo) {
		this.mCinemaNo = mCinemaNo;
	}

	public List<CommonTicketData> getmCommonTicketDatas() {
		return mCommonTicketDatas;
	}

}
