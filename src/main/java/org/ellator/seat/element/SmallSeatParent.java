/*
 * Base for the small seat-map drawings. It reads margins and text size from resources and stores
 * the grid size. The constructor then fits square seats to the device width, caps them by a fixed
 * maximum height, and derives the gaps. Subclasses override draw and use the protected sizes and
 * shared mPaint.
 */
package org.ellator.seat.element;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.MovieDataUtil;

/**
 * 对方选择座位实现基类。
 */
public class SmallSeatParent {
	
	private static final float mLeftToRightDisRate = 0.1f;
	
	/** 座位部分左端距离边界位置 **/
	protected float mSeatBorderMargin;
	/** 屏幕部分与座位部分 **/
	protected float mScreenThick;
	/** 数字部分与座位部分 **/
	protected float mRowNumLORMargin;
	/** 座位号码大小 **/
	protected float mSeatNumSize;
	/** 总排数 **/
	protected int mSeatRowCount;
	/** 总列数 **/
	protected int mSeatColumnCount;

	/** 最大高度 **/
	private static float mMaxHeightOfSeat = 220;
	/** 座位区域x开始坐标 **/
	private float mSeatLeftStart;
	/** 座位区域y开始坐标 **/
	private float mSeatTopStart;
	/** 每个座位的长度 **/
	protected float mEverySeatLength;
	/** 每个座位的宽度 **/
	protected float mEverySeatWidth;

	/** 前面排与后面排的间距 **/
	protected float mFront2BackDis;
	/** 左边一排与右边一排座位间距 **/
	protected float mLeft2RightDis;

	/** 画笔，用来绘制图形 **/
	protected Paint mPaint;

	protected Activity mActivity;

	protected View mView;

	public SmallSeatParent(Activity mActivity, View mView, int rowNum, int columnNum) {
		this.mActivity = mActivity;
		this.mView = mView;
		mPaint = new Paint();
		WindowManager mWindowManager = mActivity.getWindowManager();
		Display mDisplay = mWindowManager.getDefaultDisplay();
		int mDeviceWidth = mDisplay.getWidth();

		Resources mResources = mActivity.getResources();
		if (mResources != null) {
			mSeatBorderMargin = mResources.getDimension(EllatorResLink.dimen.get_seat_border_margin());
			mScreenThick = mResources.getDimension(EllatorResLink.dimen.get_screen_thick());
			mRowNumLORMargin = mResources.getDimension(EllatorResLink.dimen.get_row_num_left_or_right_margin());
			mSeatNumSize = mResources.getDimension(EllatorResLink.dimen.get_seat_num_size());
		}

		mSeatRowCount = rowNum;
		mSeatColumnCount = columnNum;

		// mEverySeatWidth and mLeft2RightDis are still 0 at this point. So the start is the border
		// margin plus the row-number width. getRowNumSuiteWidth is dispatched to any subclass
		// override.
		mSeatLeftStart = mSeatBorderMargin + getRowNumSuiteWidth() + (mEverySeatWidth + mLeft2RightDis);

		float mTempMaxHeightOfSeat = MovieDataUtil.dp2Px(mActivity, mMaxHeightOfSeat);

		float mTempSeatWidth = mDeviceWidth - mSeatLeftStart;

		// Each column gets an equal share of the width left over. For example, a 1080 px device, a
		// 100 px start and 10 columns give 98 per slot.
		float mTempEverySeatWidth = mTempSeatWidth / mSeatColumnCount;

		mSeatTopStart = mScreenThick + mSeatBorderMargin;
		float mSeatStructureHeight = mTempMaxHeightOfSeat - mSeatTopStart;
		// A seat takes 80% of its slot: 98 gives 78.4. This first value is used only for the
		// height check below.
		mEverySeatWidth = mEverySeatLength = mTempEverySeatWidth * 0.8f;

		// If the rows do not fit the capped height, the slot size comes from the height instead.
		// For example, 20 rows against 500 px gives 25 per slot, so a seat is 20.
		if (mEverySeatWidth * mSeatRowCount > mSeatStructureHeight) {
			mTempEverySeatWidth = mSeatStructureHeight / mSeatRowCount;
		}

		mEverySeatWidth = mEverySeatLength = mTempEverySeatWidth * 0.8f;
		// Both gaps start at 20% of the seat size, so 20 gives 4.
		mLeft2RightDis = mFront2BackDis = mEverySeatWidth * mLeftToRightDisRate * 2;
		if (mSeatStructureHeight > 0 && mSeatRowCount > 1) {
			// With more than one row, the spare height is spread evenly across the gaps between
			// rows. For example, (500 - 20 * 20) / 19 is about 5.26.
			mFront2BackDis = (mSeatStructureHeight - mEverySeatWidth * mSeatRowCount) / (mSeatRowCount - 1);
		}
	}

	public void draw(Canvas mCanvas) {
	}

	public int getRowNumSuiteWidth() {
		float maxWidth = 0;
		float mLeft = mRowNumLORMargin;
		mPaint.setTextSize(mSeatNumSize);
		for (int rowNum = 0; rowNum < mSeatRowCount; rowNum++) {
			String rowTextString = new StringBuilder(String.valueOf(rowNum + 1)).toString();
			float rowNumWidth = mPaint.measureText(rowTextString);
			if (maxWidth < rowNumWidth) {
				maxWidth = rowNumWidth;
			}
		}

		// The "+ 1" makes up for the int truncation, so the width never falls short of the text
		// plus both margins.
		int suiteWidth = (int) (mLeft + maxWidth + mRowNumLORMargin) + 1;
		return suiteWidth;
	}
}
