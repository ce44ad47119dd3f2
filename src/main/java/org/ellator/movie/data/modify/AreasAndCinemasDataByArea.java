/*
 * Collects area entries and per-area cinema lists, plus an area count kept as text in a string map
 * under the key "count". Both lists are created empty in the constructor and handed out by their
 * getters for callers to fill.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ellator.movie.data.AreaData;
import org.ellator.movie.data.CinemaInfo;
import org.ellator.movie.util.CommonOpptionUtil;

public class AreasAndCinemasDataByArea {

	private Map<String, String> mAreaCinemaDataAMap = null;
	private List<AreaData> mAreaDatas;
	private List<List<CinemaInfo>> mCinemaInfoLists;

	public AreasAndCinemasDataByArea() {
		this.mAreaCinemaDataAMap = new HashMap<String, String>();
		this.mAreaDatas = new ArrayList<AreaData>();
		this.mCinemaInfoLists = new ArrayList<List<CinemaInfo>>();
	}

	/**
	 * Parses the "count" entry, so "12" gives 12; it yields 0 when the entry is missing or
	 * CommonOpptionUtil.isNumberData rejects it.
	 */
	public int getmAreaCount() {
		int mAreaCount = 0;
		if (mAreaCinemaDataAMap != null) {
			String mAreaCountStr = mAreaCinemaDataAMap.get("count");
			if (CommonOpptionUtil.isNumberData(mAreaCountStr)) {
				mAreaCount = Integer.parseInt(mAreaCountStr);
			}
		}
		return mAreaCount;
	}

	public void setmAreaCount(String mAreaCount) {
		if (mAreaCinemaDataAMap != null) {
			mAreaCinemaDataAMap.put("count", mAreaCount);
		}
	}

	public List<AreaData> getmAreaDatas() {
		return mAreaDatas;
	}

	public List<List<CinemaInfo>> getmCinemaInfoLists() {
		return mCinemaInfoLists;
	}

	/**
	 * Returns the live map, so a "count" written here is what getmAreaCount reads.
	 */
	public Map<String, String> getmAreaCinemaDataAMap() {
		return mAreaCinemaDataAMap;
	}

}
