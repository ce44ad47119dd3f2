/*
 * Groups one page of film reviews with a total page count and a professional score; both numbers
 * arrive as strings and are parsed only when CommonOpptionUtil.isNumberData accepts them.
 */
package org.ellator.movie.data.modify;

import java.util.ArrayList;
import java.util.List;

import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 影片剧照影评信息（包括总页数、专业评分，与影评列表）类
 */
public class FilmReviews {

	/**
	 * 总页数
	 */
	private int mPageNum = 0;
	/**
	 * 专业评分
	 */
	private float mZhScore;
	/**
	 * 影评列表
	 */
	private List<FilmReviewInfo> mFilmReviewInfos = new ArrayList<FilmReviewInfo>();

	public int getmPageNum() {
		return mPageNum;
	}

	/**
	 * Text that isNumberData rejects is ignored and the previous value is kept, so mPageNum stays
	 * 0 until a valid number arrives.
	 */
	public void setmPageNum(String mPageNum) {
		if (CommonOpptionUtil.isNumberData(mPageNum))
			this.mPageNum = Integer.parseInt(mPageNum);
	}

	public float getmZhScore() {
		return mZhScore;
	}

	public void setmZhScore(String mZhScore) {
		if (CommonOpptionUtil.isNumberData(mZhScore))
			this.mZhScore = Float.parseFloat(mZhScore);
	}

	public List<FilmReviewInfo> getmFilmReviewInfos() {
		return mFilmReviewInfos;
	}
}
