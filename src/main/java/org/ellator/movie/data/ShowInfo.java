/*
 * Describes one screening as text in a string map, under keys such as "seqNo", "date", "time",
 * "hallNo" and "showTypeCN", together with a FilmInfo for the film shown. Date and time stay as
 * strings in the formats documented on their getters, so any parsing or comparison is left to
 * callers. The FilmInfo starts as an empty instance and can be swapped with setmNormalFilmInfo.
 */
package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 场次信息
 */
public class ShowInfo {
	/**
	 * This is the backing store for all screening fields. getmShowInfoAMap returns this live map,
	 * so direct puts show up through the getters.
	 */
	private Map<String, String> mShowInfoAMap;
	private FilmInfo mNormalFilmInfo;//普通电影

	public ShowInfo() {
		mShowInfoAMap = new HashMap<String, String>();
		mNormalFilmInfo = new FilmInfo();
	}

	public String getmFilmSeqNo() {
		String mFilmSeqNo=null;
		if (null!=mShowInfoAMap) {
			mFilmSeqNo = mShowInfoAMap.get("seqNo");
		}
		return mFilmSeqNo;
	}
	
	public void setmFilmSeqNo(String mFilmSeqNo) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("seqNo", mFilmSeqNo);
		}
	}

	/********
	 * 场次的场次日期
	 * 格式:dd/MM/yyyy
	 * @return
	 */
	public String getmShowDate() {
		String mShowDate=null;
		if (null!=mShowInfoAMap) {
			mShowDate = mShowInfoAMap.get("date");
		}
		return mShowDate;
	}

	/**
	 * Stored verbatim; nothing here checks that the text follows dd/MM/yyyy.
	 */
	public void setmShowDate(String mShowDate) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("date", mShowDate);
		}
	}
	
	
	/***
	 * 场次的场次时间
	 * 格式:HH:mm
	 * @return
	 */
	public String getmShowTime() {
		String mShowTime=null;
		if (null!=mShowInfoAMap) {
			mShowTime=mShowInfoAMap.get("time");
		}
		return mShowTime;
	}
	public void setmShowTime(String mShowTime) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("time", mShowTime);
		}
	}

	public String getmHallNo() {
		String mHallNo=null;
		if (null!=mShowInfoAMap) {
			mHallNo=mShowInfoAMap.get("hallNo");
		}
		return mHallNo;
	}
	public void setmHallNo(String mHallNo) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("hallNo", mHallNo);
		}
	}

	public String getmHallName() {
		String mHallName=null;
		if (null!=mShowInfoAMap) {
			mHallName=mShowInfoAMap.get("hallName");
		}
		return mHallName;
	}
	public void setmHallName(String mHallName) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("hallName", mHallName);
		}
	}

	/***
	 * 是否销售
	 * @return
	 */
	public int getIsCanSale() {
		// Parsed only when CommonOpptionUtil.isNumberData accepts the text. Absent or rejected
		// values give 0, so callers cannot tell "not set" from a stored 0.
		int isCanSale=0;
		if (null!=mShowInfoAMap) {
			String isCanSaleStr=mShowInfoAMap.get("isCanSale");
			if (CommonOpptionUtil.isNumberData(isCanSaleStr)) {
				isCanSale=Integer.parseInt(isCanSaleStr);
			}
		}
		return isCanSale;
	}
	public void setIsCanSale(String isCanSale) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("isCanSale", isCanSale);
		}
	}

	public FilmInfo getmNormalFilmInfo() {
		return mNormalFilmInfo;
	}

	/**
	 * Replaces the FilmInfo created in the constructor; a null argument is stored as given.
	 */
	public void setmNormalFilmInfo(FilmInfo mNormalFilmInfo) {
		this.mNormalFilmInfo = mNormalFilmInfo;
	}

	/***
	 * 格式:2D 3D IMax  VIP AV Art
	 * @return
	 */
	public String getmShowTypeCN() {
		String mFilmType="2D";
		if (null!=mShowInfoAMap) {
			mFilmType=mShowInfoAMap.get("showTypeCN");
		}
		return mFilmType;
	}
	public void setmShowTypeCN(String mFilmType) {
		if (null!=mShowInfoAMap) {
			mShowInfoAMap.put("showTypeCN", mFilmType);
		}
	}

	public Map<String, String> getmShowInfoAMap() {
		return mShowInfoAMap;
	}
	
}
