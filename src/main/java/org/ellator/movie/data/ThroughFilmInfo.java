/*
 * Holds a list of FilmInfo together with a string map whose "flag" entry carries a numeric flag as
 * text. The list is created empty and may be replaced by setmThroughFilmList. The flag is stored
 * verbatim and parsed only when it is read.
 */
package org.ellator.movie.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 通版电影信息
 *
 */
public class ThroughFilmInfo {
	private List<FilmInfo> mThroughFilmList;//通版电影
	private Map<String, String> mThroughFilmAMap;

	public ThroughFilmInfo()
	{
		mThroughFilmList = new ArrayList<FilmInfo>();
		mThroughFilmAMap = new HashMap<String, String>();
	}
	/**
	 * A missing flag, or non-numeric text, gives the default 0.
	 */
	public int getmThroughFlag() {
		int mThroughFlag=0;
		if (null!=mThroughFilmAMap) {
			String mThroughFlagStr = mThroughFilmAMap.get("flag");
			// Integer.parseInt also throws NumberFormatException for null, which is how a missing
			// "flag" reaches the catch; text such as "1" gives 1.
			try {
				mThroughFlag=Integer.parseInt(mThroughFlagStr);
			} catch (NumberFormatException e) {
				mThroughFlag=0;
			}
		}
		return mThroughFlag;
	}
	public void setmThroughFlag(String mThroughFlag) {
		if (null!=mThroughFilmAMap) {
			mThroughFilmAMap.put("flag", mThroughFlag);
		}
	}
	public List<FilmInfo> getmThroughFilmList() {
		return mThroughFilmList;
	}
	public void setmThroughFilmList(List<FilmInfo> mThroughFilmList) {
		this.mThroughFilmList = mThroughFilmList;
	}
	public Map<String, String> getmThroughFilmAMap() {
		return mThroughFilmAMap;
	}
	
	
}
