/*
 * Stores one cinema review as string values in a single HashMap keyed by fixed field names:
 * reviewer name, picture id and url, content, score time, an overall score and six rating fields.
 * Every setter takes a string and puts it unchanged. Text getters return the stored string, while
 * numeric getters parse it to double on each call. Because parsing happens only on read, a value
 * the map accepts can still read back as 0.
 */
package org.ellator.movie.data.modify;

import java.util.HashMap;
import java.util.Map;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * @Title: CinemaReviewInfo.java
 * @class CinemaReviewInfo 影院评论信息
 */
public class CinemaReviewInfo {

	/**
	 * Backing store for every field. Keys are the literal names used in each getter and setter, so
	 * a key spelled differently elsewhere is not seen by the typed accessors.
	 */
	private Map<String, String> mCinemaReviewInfoAMap = null;

	public CinemaReviewInfo() {
		mCinemaReviewInfoAMap = new HashMap<String, String>();
	}

	public String getmUserName() {
		// Returns null when the key was never set or was set to null, since HashMap stores null
		// values.
		String mUserName = null;
		if (mCinemaReviewInfoAMap != null) {
			mUserName = mCinemaReviewInfoAMap.get("userName");
		}
		return mUserName;
	}

	public void setmUserName(String mUserName) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("userName", mUserName);
		}
	}

	public String getmUserPicID() {
		String mUserPicID = null;
		if (mCinemaReviewInfoAMap != null) {
			mUserPicID = mCinemaReviewInfoAMap.get("userPicID");
		}
		return mUserPicID;
	}

	public void setmUserPicID(String mUserPicID) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("userPicID", mUserPicID);
		}
	}

	public String getmUserPicUrl() {
		String mUserPicUrl = null;
		if (mCinemaReviewInfoAMap != null) {
			mUserPicUrl = mCinemaReviewInfoAMap.get("userPicUrl");
		}
		return mUserPicUrl;
	}

	public void setmUserPicUrl(String mUserPicUrl) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("userPicUrl", mUserPicUrl);
		}
	}

	public String getmContent() {
		String mContent = null;
		if (mCinemaReviewInfoAMap != null) {
			mContent = mCinemaReviewInfoAMap.get("content");
		}
		return mContent;
	}

	public void setmContent(String mContent) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("content", mContent);
		}
	}

	/**
	 * Returns the stored score as a double, or 0 when it is absent or
	 * CommonOpptionUtil.isNumberData rejects it; after setmScore("4.5") this yields 4.5. The six
	 * rating getters below follow the same rule with their own keys.
	 */
	public double getmScore() {
		double mScore = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mScoreStr = mCinemaReviewInfoAMap.get("score");
			if (CommonOpptionUtil.isNumberData(mScoreStr)) {
				mScore = Double.parseDouble(mScoreStr);
			}
		}
		return mScore;
	}

	/**
	 * Takes the raw text without checking it; validation waits until getmScore parses it.
	 */
	public void setmScore(String mScore) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("score", mScore);
		}
	}

	public double getmEnvironment() {
		double mEnvironment = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mEnvironmentStr = mCinemaReviewInfoAMap.get("environment");
			if (CommonOpptionUtil.isNumberData(mEnvironmentStr)) {
				mEnvironment = Double.parseDouble(mEnvironmentStr);
			}
		}
		return mEnvironment;
	}

	public void setmEnvironment(String mEnvironment) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("environment", mEnvironment);
		}
	}

	public double getmSound() {
		double mSound = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mSoundStr = mCinemaReviewInfoAMap.get("sound");
			if (CommonOpptionUtil.isNumberData(mSoundStr)) {
				mSound = Double.parseDouble(mSoundStr);
			}
		}
		return mSound;
	}

	public void setmSound(String mSound) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("sound", mSound);
		}
	}

	/**
	 * Reads the key "threeD". A rejected or missing value reads as 0, the same as a stored zero
	 * rating, so callers cannot tell the two apart.
	 */
	public double getmThreeD() {
		double mThreeD = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mThreeDStr = mCinemaReviewInfoAMap.get("threeD");
			if (CommonOpptionUtil.isNumberData(mThreeDStr)) {
				mThreeD = Double.parseDouble(mThreeDStr);
			}
		}
		return mThreeD;
	}

	public void setmThreeD(String mThreeD) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("threeD", mThreeD);
		}
	}

	public double getmPark() {
		double mPark = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mParkStr = mCinemaReviewInfoAMap.get("park");
			if (CommonOpptionUtil.isNumberData(mParkStr)) {
				mPark = Double.parseDouble(mParkStr);
			}
		}
		return mPark;
	}

	public void setmPark(String mPark) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("park", mPark);
		}
	}

	public double getmFood() {
		double mFood = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mFoodStr = mCinemaReviewInfoAMap.get("food");
			if (CommonOpptionUtil.isNumberData(mFoodStr)) {
				mFood = Double.parseDouble(mFoodStr);
			}
		}
		return mFood;
	}

	public void setmFood(String mFood) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("food", mFood);
		}
	}

	public double getmService() {
		double mService = 0;
		if (mCinemaReviewInfoAMap != null) {
			String mServiceStr = mCinemaReviewInfoAMap.get("service");
			if (CommonOpptionUtil.isNumberData(mServiceStr)) {
				mService = Double.parseDouble(mServiceStr);
			}
		}
		return mService;
	}

	public void setmService(String mService) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("service", mService);
		}
	}

	/**
	 * The score time stays an unparsed string, and no format is imposed here.
	 */
	public String getmScoreTime() {
		String mScoreTime = null;
		if (mCinemaReviewInfoAMap != null) {
			mScoreTime = mCinemaReviewInfoAMap.get("scoreTime");
		}
		return mScoreTime;
	}

	public void setmScoreTime(String mScoreTime) {
		if (mCinemaReviewInfoAMap != null) {
			mCinemaReviewInfoAMap.put("scoreTime", mScoreTime);
		}
	}

	/**
	 * Exposes the live map, so entries added or removed through it change what every accessor
	 * returns.
	 */
	public Map<String, String> getmCinemaReviewInfoAMap() {
		return mCinemaReviewInfoAMap;
	}
}
