/*
 * Describes one seat as strings in a map: row and column ids and numbers, a selection flag and two
 * status codes. Setters store text as given. The numeric getters turn it into an int with 0 as the
 * fallback, while getmSeatStatusInd returns the raw text. clone builds a fresh SeatInfo through
 * these same accessors rather than copying the map.
 */
package org.ellator.movie.data;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

public class SeatInfo {
	private Map<String, String> mSeatInfoAMap;
	public SeatInfo()
	{
		mSeatInfoAMap = new HashMap<String, String>();
	}
	public String getmRowId() {
		String mRowId=null;
		if (null!=mSeatInfoAMap) {
			mRowId = mSeatInfoAMap.get("rowId");
		}
		return mRowId;
	}
	public void setmRowId(String mRowId) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("rowId", mRowId);
		}
	}
	/**
	 * Parses "rowNum" only when CommonOpptionUtil.isNumberData accepts it, and otherwise returns
	 * 0. getmColumnNum and getmSeatFlag follow the same rule.
	 */
	public int getmRowNum() {
		int mRowNum=0;
		if (null!=mSeatInfoAMap) {
			String mRowNumStr=mSeatInfoAMap.get("rowNum");
			if (CommonOpptionUtil.isNumberData(mRowNumStr)) {
				mRowNum=Integer.parseInt(mRowNumStr);
			}
		}
		return mRowNum;
	}

	public void setmRowNum(String mRowNum) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("rowNum", mRowNum);
		}
	}

	public String getmColumnId() {
		String mColumnId=null;
		if (null!=mSeatInfoAMap) {
			mColumnId = mSeatInfoAMap.get("columnId");
		}
		return mColumnId;
	}

	public void setmColumnId(String mColumnId) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("columnId", mColumnId);
		}
	}

	public int getmColumnNum() {
		int mColumnNum=0;
		if (null!=mSeatInfoAMap) {
			String mColumnNumStr=mSeatInfoAMap.get("columnNum");
			if (CommonOpptionUtil.isNumberData(mColumnNumStr)) {
				mColumnNum=Integer.parseInt(mColumnNumStr);
			}
		}
		return mColumnNum;
	}

	public void setmColumnNum(String mColumnNum) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("columnNum", mColumnNum);
		}
	}

	/**
	 * 0-座位默认状态
	 * 1-被选中状态
	 * 2-已选中，不能编辑
	 * @return
	 */
	public int getmSeatFlag() {
		int mSeatFlag=0;
		if (null!=mSeatInfoAMap) {
			// The key is "SeatFlag" with a capital S, unlike the lower-case keys above, so direct
			// writes to the map must use this exact spelling.
			String mSeatFlagStr=mSeatInfoAMap.get("SeatFlag");
			if (CommonOpptionUtil.isNumberData(mSeatFlagStr)) {
				mSeatFlag=Integer.parseInt(mSeatFlagStr);
			}
		}
		return mSeatFlag;
	}
	
	public void setmSeatFlag(String mSeatFlag) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("SeatFlag", mSeatFlag);
		}
	}
	
	/**
	 * 0、未售空闲  1、情侣座  2、不可售座  3、不可用位置  5、无效，已售
	 * @return
	 */
	public int getmSeatStatus() {
		int mSeatStatus=0;
		if (null!=mSeatInfoAMap) {
			String mSeatStatusStr=mSeatInfoAMap.get("SeatStatus");
			if (null!=mSeatStatusStr) {
				mSeatStatus=Integer.parseInt(mSeatStatusStr);
			}
		}
		return mSeatStatus;
	}

	public void setmSeatStatus(String mSeatStatus) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("SeatStatus", mSeatStatus);
		}
	}

	/**
	 * 座位的状态 ：0是未选中的可售座，9是不可售座（无效,已售），7是选中的座位，3是不可用位置，8是情侣座
	 * @return
	 */
	public String getmSeatStatusInd() {
		String mSeatStatusInd=null;
		if (null!=mSeatInfoAMap) {
			// This status comes back as the stored text without parsing, so codes are returned
			// exactly as they were set.
			mSeatStatusInd=mSeatInfoAMap.get("statusInd");
		}
		return mSeatStatusInd;
	}
	
	public void setmSeatStatusInd(String mSeatStatusInd) {
		if (null!=mSeatInfoAMap) {
			mSeatInfoAMap.put("statusInd", mSeatStatusInd);
		}
	}

	public Map<String, String> getmSeatInfoAMap() {
		return mSeatInfoAMap;
	}
	
	/**
	 * The copy is a new object with its own map, so edits to one seat never reach the other. Only
	 * the seven fields with accessors are copied, and any other keys put into the map directly are
	 * dropped. Numeric fields round-trip through their int getters: a seat with no "SeatStatus"
	 * entry reads as 0, and the copy then stores "0".
	 */
	@Override
	public SeatInfo clone() throws CloneNotSupportedException {
		SeatInfo mSeatInfo = new SeatInfo();
		mSeatInfo.setmColumnId(this.getmColumnId());
		mSeatInfo.setmColumnNum(this.getmColumnNum()+"");
		mSeatInfo.setmRowId(this.getmRowId());
		mSeatInfo.setmRowNum(this.getmRowNum()+"");
		mSeatInfo.setmSeatFlag(this.getmSeatFlag()+ "");
		mSeatInfo.setmSeatStatus(this.getmSeatStatus() + "");
		mSeatInfo.setmSeatStatusInd(this.getmSeatStatusInd());
		return mSeatInfo;
	}
	
}
