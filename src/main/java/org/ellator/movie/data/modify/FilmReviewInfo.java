/*
 * Stores one film review as strings in a HashMap keyed by field names: reviewer name, picture id
 * and url, title, content, score and score time. Setters put the given string unchanged. getmScore
 * alone parses, returning a double from "score", or 0 when that entry is missing or rejected by
 * CommonOpptionUtil.isNumberData.
 */
package org.ellator.movie.data.modify;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * @Title: FilmReviewInfo.java
 * @class FilmReviewInfo 影片评论信息
 */
public class FilmReviewInfo {

	/**
	 * Sole store for all fields, created in the constructor, so accessors find it non-null.
	 */
	private Map<String, String> mFilmReviewInfoAMap = null;

	public FilmReviewInfo() {
		mFilmReviewInfoAMap = new HashMap<String, String>();
	}

	public String getmUserName() {
		String mUserName = null;
		if (mFilmReviewInfoAMap != null) {
			mUserName = mFilmReviewInfoAMap.get("userName");
		}
		return mUserName;
	}

	public void setmUserName(String mUserName) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("userName", mUserName);
		}
	}

	public String getmUserPicID() {
		String mUserPicID = null;
		if (mFilmReviewInfoAMap != null) {
			mUserPicID = mFilmReviewInfoAMap.get("userPicID");
		}
		return mUserPicID;
	}

	public void setmUserPicID(String mUserPicID) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("userPicID", mUserPicID);
		}
	}

	public String getmUserPicUrl() {
		String mUserPicUrl = null;
		if (mFilmReviewInfoAMap != null) {
			mUserPicUrl = mFilmReviewInfoAMap.get("userPicUrl");
		}
		return mUserPicUrl;
	}

	public void setmUserPicUrl(String mUserPicUrl) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("userPicUrl", mUserPicUrl);
		}
	}

	/**
	 * Unlike CinemaReviewInfo, a film review also carries a title.
	 */
	public String getmTitle() {
		String mTitle = null;
		if (mFilmReviewInfoAMap != null) {
			mTitle = mFilmReviewInfoAMap.get("title");
		}
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("title", mTitle);
		}
	}

	public String getmContent() {
		String mContent = null;
		if (mFilmReviewInfoAMap != null) {
			mContent = mFilmReviewInfoAMap.get("content");
		}
		return mContent;
	}

	public void setmContent(String mContent) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("content", mContent);
		}
	}

	/**
	 * Parsed on each call rather than stored as a number, so "8.0" reads as 8.0 and an absent
	 * entry reads as 0.
	 */
	public double getmScore() {
		double mScore = 0;
		if (mFilmReviewInfoAMap != null) {
			String mScoreStr = mFilmReviewInfoAMap.get("score");
			if (CommonOpptionUtil.isNumberData(mScoreStr)) {
				mScore = Double.parseDouble(mScoreStr);
			}
		}
		return mScore;
	}

	public void setmScore(String mScore) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("score", mScore);
		}
	}

	/**
	 * Kept as the raw string, and no time format is checked.
	 */
	public String getmScoreTime() {
		String mScoreTime = null;
		if (mFilmReviewInfoAMap != null) {
			mScoreTime = mFilmReviewInfoAMap.get("scoreTime");
		}
		return mScoreTime;
	}

	public void setmScoreTime(String mScoreTime) {
		if (mFilmReviewInfoAMap != null) {
			mFilmReviewInfoAMap.put("scoreTime", mScoreTime);
		}
	}

	/**
	 * Live map: changes made through it are visible to every typed getter when the keys match.
	 */
	public Map<String, String> getmFilmReviewInfoAMap() {
		return mFilmReviewInfoAMap;
	}
}
