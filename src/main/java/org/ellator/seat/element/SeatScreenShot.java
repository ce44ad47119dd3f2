/*
 * Draws a small copy of the other party's seat map onto a given canvas. It draws a three-sided
 * screen outline with two labels at the top, row labels down the left, and one filled square for
 * each seat, coloured by status. Seat sizes and gaps come from the SmallSeatParent constructor.
 * draw paints the screen, then the row labels, then the seats, and drawSeatStructure works out the
 * container origin again on every call before it places any seat. The getter methods give
 * rounded-up pixel sizes for a view that hosts this drawing.
 */
package org.ellator.seat.element;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.MovieDataUtil;

public class SeatScreenShot extends SmallSeatParent {

	/** 左边屏幕 **/
	private String mScreenOne;
	/** 右边屏幕 **/
	private String mScreenTwo;

	private int mDefaultSeatColor;
	private int mCheckedSeatColor;
	private int mSoldSeatColor;
	private float mColumnNumTOBmargin;

	/** 屏幕宽度 **/
	protected float mScreenWidth;
	/** 屏幕左端与座位区域左端距离 **/
	protected float mScreenDis;
	/** 屏幕颜色 **/
	protected int mScreenColor;

	/** 座位结构左端起始坐标 **/
	private float mSeatContainerLeft;
	/** 座位结构顶端起始坐标 **/
	private float mSeatContainerTop;
	/** 座位结构宽度 **/
	private float mSeatContainerWidth;
	/** 座位结构高度 **/
	private float mSeatContainerHeight;

	/** 对方座位结构行数据集合信息 **/
	private List<SeatRowInfo> mSeatRowInfos;
	/** 对方已售以及被选择座位集合信息 **/
	private List<SeatInfo> mSeatStatusInfos;

	public SeatScreenShot(Activity mActivity, View mView, List<SeatRowInfo> mSeatRowInfos, List<SeatInfo> mSeatStatusInfos, int rowNum, int columnNum) {
		super(mActivity, mView, rowNum, columnNum);
		Resources mResources = mActivity.getResources();
		mScreenOne = mResources.getString(EllatorResLink.string.get_screen_one());
		mScreenTwo = mResources.getString(EllatorResLink.string.get_screen_two());
		mScreenColor = mResources.getColor(EllatorResLink.color.get_movie_screen_color());

		mDefaultSeatColor = mResources.getColor(EllatorResLink.color.get_default_seat_color());
		mCheckedSeatColor = mResources.getColor(EllatorResLink.color.get_checked_seat_color());
		mSoldSeatColor = mResources.getColor(EllatorResLink.color.get_sold_seat_color());

		mColumnNumTOBmargin = mResources.getDimension(EllatorResLink.dimen.get_column_num_top_or_bottom_margin());
		// Both the screen width and its left offset come from MovieDataUtil in dp and are turned
		// into pixels here.
		mScreenWidth = MovieDataUtil.dp2Px(mActivity, MovieDataUtil.getScreenWidth());
		mScreenDis = MovieDataUtil.dp2Px(mActivity, MovieDataUtil.getScreenDis());
		this.mSeatRowInfos = mSeatRowInfos;
		this.mSeatStatusInfos = mSeatStatusInfos;
		// The shared mPaint keeps FILL style; its colour and text size are changed later by the
		// draw and measure methods.
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void draw(Canvas mCanvas) {
		// The order matters only for overlap: seats are painted last, so they cover anything drawn
		// earlier in the same area.
		drawScreen(mCanvas);
		drawRowNum(mCanvas);
		drawSeatStructure(mCanvas);
	}

	@Override
	public int getRowNumSuiteWidth() {
		// The width needed by the widest label among "1" to mSeatRowCount. For 12 rows, "10", "11"
		// and "12" decide it.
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

		// Margin, then text, then margin, truncated and plus 1 so the result is never smaller than
		// the float width.
		int suiteWidth = (int) (mLeft + maxWidth + mRowNumLORMargin) + 1;
		return suiteWidth;
	}

	/**
	 * 绘制屏幕
	 * 
	 * @param mCanvas
	 */
	private void drawScreen(Canvas mCanvas) {
		if (mCanvas != null) {
			Paint mPaint = new Paint();
			mPaint.setColor(Color.BLACK);

			// The screen box begins mScreenDis to the right of the border margin and spans
			// mScreenWidth. Its height is mScreenThick, measured from y 0.
			float borderLeft = mSeatBorderMargin + mScreenDis;
			float borderTop = 0;
			float borderRight = borderLeft + mScreenWidth;
			float borderBottom = mScreenThick;

			// 右
			mCanvas.drawLine(borderRight, borderTop, borderRight, borderBottom, mPaint);
			// 下
			mCanvas.drawLine(borderRight, borderBottom, borderLeft, borderBottom, mPaint);
			// 左
			mCanvas.drawLine(borderLeft, borderBottom, borderLeft, borderTop, mPaint);
			// The labels start at one quarter and three quarters of the screen width. The baseline
			// is half the screen thickness.
			mCanvas.drawText(mScreenOne, (borderRight - borderLeft) / 4 + borderLeft, borderBottom / 2, mPaint);

			mCanvas.drawText(mScreenTwo, (borderRight - borderLeft) * 3 / 4 + borderLeft, borderBottom / 2, mPaint);
		}
	}

	private void drawSeatStructure(Canvas mCanvas) {
		if (mCanvas != null) {
			// Seats start to the right of the row-number strip and below the screen.
			mSeatContainerLeft = mSeatBorderMargin + getRowNumSuiteWidth();
			mSeatContainerTop = mScreenThick + mSeatBorderMargin;
			mSeatContainerWidth = mEverySeatWidth * mSeatColumnCount + mLeft2RightDis * (mSeatColumnCount - 1);
			// Container width and height are set here but are not read when seats are placed.
			mSeatContainerHeight = mEverySeatLength * mSeatRowCount + mFront2BackDis * (mSeatRowCount - 1);

			if (mSeatRowInfos != null) {
				int mSeatSize = mSeatRowInfos.size();
				for (int i = 0; i < mSeatSize; i++) {
					SeatRowInfo mSeatRowInfo = mSeatRowInfos.get(i);
					if (mSeatRowInfo != null) {
						String mRowId = mSeatRowInfo.getmRowId();
						// Rows with a null or blank id are skipped entirely, seats included.
						if (mRowId != null && !"".equals(mRowId.trim())) {
							List<SeatInfo> mItemDatas = mSeatRowInfo.getmRowSeatList();
							for (int j = 0; j < mItemDatas.size(); j++) {
								SeatInfo mItemData = mItemDatas.get(j);
								drawSeatItem(mCanvas, mItemData, mSeatStatusInfos);
							}
						}
					}
				}
			}
		}
	}

	private void drawSeatItem(Canvas mCanvas, SeatInfo mItemData, List<SeatInfo> mSeatStatusInfos) {
		Paint mPaint = new Paint();
		if (mCanvas != null && mItemData != null) {
			int mSeatFlag = mItemData.getmSeatFlag();
			// Only flag values 0, 1 and 2 get drawn; any other flag skips the seat.
			if (mSeatFlag >= 0 && mSeatFlag < 3) {
				int rowNum = mItemData.getmRowNum();
				String rowId = mItemData.getmRowId();

				int columnNum = mItemData.getmColumnNum();
				String columnId = mItemData.getmColumnId();

				// A seat whose column id is null or equal to "ZL" gets no rectangle.
				if (columnId != null && !"ZL".equals(columnId.trim())) {
					int seatColor = mDefaultSeatColor;

					// The column offset uses columnNum as it is, but the row offset uses rowNum
					// minus 1. So column 0 and row 1 land at the container's top-left corner, and
					// column 2 sits two seat-plus-gap steps to the right.
					float mLeft = mSeatContainerLeft + (mEverySeatWidth + mLeft2RightDis) * columnNum;
					float mTop = mSeatContainerTop + (mEverySeatLength + mFront2BackDis) * (rowNum - 1);
					float mRight = mLeft + mEverySeatWidth;
					float mBottom = mTop + mEverySeatLength;
					if (mSeatFlag >= 0 && mSeatFlag < 3) {

						// Every status entry is checked. If the same row and column id appears
						// more than once, the last match decides the colour.
						for (int i = 0; i < mSeatStatusInfos.size(); i++) {
							SeatInfo mStatusSeat = mSeatStatusInfos.get(i);
							if (mStatusSeat != null) {
								String tempRowId = mStatusSeat.getmRowId();
								String tempColumnId = mStatusSeat.getmColumnId();
								int mStatus = mStatusSeat.getmSeatStatus();
								if (rowId != null && tempRowId != null && rowId.equals(tempRowId) && columnId != null && tempColumnId != null
										&& columnId.equals(tempColumnId)) {
									switch (mStatus) {
									// Status 1 gives the checked colour and 2 gives the sold
									// colour. Any other status keeps the default colour.
									case 1:
										seatColor = mCheckedSeatColor;
										break;

									case 2:
										seatColor = mSoldSeatColor;
										break;

									default:
										break;
									}
								}
							}
						}
					}

					mPaint.setColor(seatColor);
					mCanvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
				}
			}
		}
	}

	public int getColumnSuiteWidth() {
		// Two border margins, plus one seat-and-gap step for each column, plus one more seat
		// width. With margin 10, seat 20, gap 4 and 5 columns: 20 + 120 + 20 = 160, returned as
		// 161.
		float allWidth = mSeatBorderMargin * 2 + (mEverySeatWidth + mLeft2RightDis) * mSeatColumnCount + mEverySeatWidth;
		int suiteWidth = (int) allWidth + 1;
		return suiteWidth;
	}

	public int getColumnSuiteHeight() {
		mPaint.setTextSize(mSeatNumSize);
		float columnNumHeight = mPaint.getFontSpacing();
		// One line of label text, measured with the font spacing at the seat-number size, plus a
		// margin above and below.
		float fHeight = mColumnNumTOBmargin + columnNumHeight + mColumnNumTOBmargin;
		int suiteHeight = (int) fHeight + 1;
		return suiteHeight;
	}

	public int getSeatStructureWidth() {
		// One border margin, plus all seat widths, plus the gaps between them. For 5 columns there
		// are 4 gaps.
		float tempWidth = mSeatBorderMargin + mEverySeatWidth * mSeatColumnCount + mLeft2RightDis * (mSeatColumnCount - 1);
		int seatWidth = (int) tempWidth + 1;
		return seatWidth;
	}

	public int getSeatStructureHeight() {
		// The screen thickness and border margin sit above the seat rows, so this height includes
		// them.
		float tempHeight = mScreenThick + mSeatBorderMargin + mEverySeatLength * mSeatRowCount + mFront2BackDis * (mSeatRowCount - 1);
		int seatHeight = (int) tempHeight + 1;
		return seatHeight;
	}

	/**
	 * 绘制行号部分
	 * 
	 * @param mCanvas
	 */
	private void drawRowNum(Canvas mCanvas) {
		if (mCanvas != null) {
			mPaint.setColor(Color.BLACK);
			float mLeft = mRowNumLORMargin;
			for (int rowNum = 0; rowNum < mSeatRowCount; rowNum++) {

				// Row labels are looked up by index from 0 to mSeatRowCount - 1. mSeatRowInfos
				// must hold at least that many entries, and a null entry leaves its slot blank.
				SeatRowInfo mSeatRowInfo = mSeatRowInfos.get(rowNum);
				if (mSeatRowInfo != null) {
					String mRowId = mSeatRowInfo.getmRowId();
					if (mRowId != null && !"".equals(mRowId.trim())) {
						String rowTextString = getSeatRowText(mRowId, "");
						// The text size is still the seat-number size that getRowNumSuiteWidth set
						// during construction. The baseline sits one font spacing below the top of
						// the row.
						float rowNumHeight = mPaint.getFontSpacing();
						float mTop = mScreenThick + mSeatBorderMargin + (mEverySeatLength + mFront2BackDis) * rowNum + rowNumHeight;

						mCanvas.drawText(rowTextString, mLeft, mTop, mPaint);
					}
				}
			}
		}
	}

	public int getRowNumSuiteHeight() {
		// Unlike getSeatStructureHeight, this counts two border margins and an extra seat length.
		float allHeight = mScreenThick + mSeatBorderMargin * 2 + (mEverySeatLength + mFront2BackDis) * mSeatRowCount + mEverySeatLength;
		int suiteHeight = (int) allHeight + 1;
		return suiteHeight;
	}

	private String getSeatRowText(String mRowId, String mUnitName) {
		StringBuffer rowText = new StringBuffer();
		// The label is the row id followed by the unit name. drawRowNum passes an empty unit name,
		// so the label is the row id alone.
		rowText.append(mRowId);
		rowText.append(mUnitName);
		String rowTextString = rowText.toString();
		return rowTextString;
	}
}
