/*
 * Holds a list of cinema reviews with a page number and a combined score, both set from strings.
 * The setters keep the previous value when CommonOpptionUtil.isNumberData rejects the text, so
 * each stays 0 until valid input arrives.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.List;

import org.ellator.movie.util.CommonOpptionUtil;

public class CinemaReviews {

	private int mPageNum;
	private float mZhScore;
	private List<CinemaReviewInfo> mCinemaReviewInfos;

	public CinemaReviews() {
		mPageNum = 0;
		mCinemaReviewInfos = new ArrayList<CinemaReviewInfo>();
	}

	public List<CinemaReviewInfo> getmCinemaReviewInfos() {
		return mCinemaReviewInfos;
	}

	public int getmPageNum() {
		return mPageNum;
	}

	public void setmPageNum(String mPageNum) {
		if (CommonOpptionUtil.isNumberData(mPageNum)) {
			this.mPageNum = Integer.parseInt(mPageNum);
		}
	}

	public float getmZhScore() {
		return mZhScore;
	}

	public void setmZhScore(String mZhScore) {
		if (CommonOpptionUtil.isNumberData(mZhScore)) {
			this.mZhScore = Float.parseFloat(mZhScore);
		}
	}

}
