/*
 * Groups seat rows into one section. It holds a list of SeatRowInfo, created empty and only
 * exposed, so callers add rows to it directly. It also holds a string map whose "id" entry carries
 * the section id.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.modify.SeatRowInfo;

/**
 * 座位分组信息
 */
public class SectionInfo {
	private List<SeatRowInfo> mALLSeatInfos;// 分区
	private Map<String, String> mSectionInfoAMap;

	public SectionInfo() {
		mALLSeatInfos = new ArrayList<SeatRowInfo>();
		mSectionInfoAMap = new HashMap<String, String>();
	}

	/**
	 * Returns null until an id has been set.
	 */
	public String getmSectionId() {
		String mSectionId = null;
		if (null != mSectionInfoAMap) {
			mSectionId = mSectionInfoAMap.get("id");
		}
		return mSectionId;
	}

	public void setmSectionId(String mSectionId) {
		if (null != mSectionInfoAMap) {
			mSectionInfoAMap.put("id", mSectionId);
		}
	}

	public List<SeatRowInfo> getmALLSeatInfos() {
		return mALLSeatInfos;
	}

	public Map<String, String> getmSectionInfoAMap() {
		return mSectionInfoAMap;
	}

}
