/*
 * Holds one film's screenings at a cinema: a flat ShowInfo list, a map from string keys to
 * ShowInfo lists, and a string map whose "cinemaNo" entry names the cinema. All three start empty.
 * Nothing here fills the keyed map or keeps it in step with the flat list, so the two can differ
 * unless callers update both.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/****
 * 某影片在某影院放映的场次列表
 * 某影片在某影院的放映列表
 */
public class ShowNumberOfFilmInfo {
	
	private List<ShowInfo> mShowInfos;
	private Map<String,List<ShowInfo>> mShowInfosDayMap;
	private Map<String, String> mShowsInfoAMap;

	public ShowNumberOfFilmInfo(){
		mShowInfos=new ArrayList<ShowInfo>();
		mShowsInfoAMap=new HashMap<String, String>();
		mShowInfosDayMap=new HashMap<String, List<ShowInfo>>();
		
	}
	public String getmCinemaNo() {
		String mCinemaNo=null;
		if (null!=mShowsInfoAMap) {
			mCinemaNo=mShowsInfoAMap.get("cinemaNo");
		}
		return mCinemaNo;
	}
	
	public void setmCinemaNo(String mCinemaNo) {
		if (null!=mShowsInfoAMap) {
			mShowsInfoAMap.put("cinemaNo", mCinemaNo);
		}
	}
	
	public List<ShowInfo> getmShowInfos() {
		return mShowInfos;
	}
	public void setmShowInfos(List<ShowInfo> mShowInfos) {
		this.mShowInfos = mShowInfos;
	}

	public Map<String, String> getmShowsInfoAMap() {
		return mShowsInfoAMap;
	}
	public Map<String, List<ShowInfo>> getmShowInfosDayMap() {
		return mShowInfosDayMap;
	}
}
