/*
 * Draws row labels down the side of the seat chart and column numbers across the top, and reports
 * how much space each strip needs. A row label is the row id followed by a unit name from
 * resources. Rows whose entry is null or whose id is blank get no label. getRowNumSuiteWidth must
 * run before drawRowNum, because it sets mRowNumViewWidth, which drawRowNum uses to center each
 * label. Until then that width is 0 and labels start left of the origin. All text uses
 * mSeatNumSize on the inherited Paint.
 */
package org.ellator.seat.big.element;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.movie.link.EllatorResLink;

/**
 * SeatRowColumnNum.java 行号，列号类
 * 
 */
public class SeatRowColumnNum extends SeatParent {
    /**
     * mSeatRowInfos must hold at least this many entries, or the row loops throw
     * IndexOutOfBoundsException. Null entries are allowed and are skipped.
     */
    private int mSeatRowCount;
    private int mSeatColumnCount;
    /**
     * Indexed by row position; only each entry's row id is read.
     */
    private List<SeatRowInfo> mSeatRowInfos;
    private float mSeatNumSize;
    /**
     * Width of the row-label strip. It is set only by getRowNumSuiteWidth and is 0 before that.
     */
    private int mRowNumViewWidth;
    private float mRowNumLORMargin; // 每排座位号左右留出的间距
    private float mColumnNumTOBmargin; // 座位号的上下的外边距
    private String rowUnitNameString;

    /**
     * @param mContext
     * @param mView
     */
    public SeatRowColumnNum(Context mContext, View mView, int mSeatRowCount, int mSeatColumnCount, List<SeatRowInfo> mSeatRowInfos) {
        // Every constructor loads the text sizes and the row unit name.
        super(mContext, mView);
        loadTextSizes(mContext.getResources());

        this.mSeatRowCount = mSeatRowCount;
        this.mSeatColumnCount = mSeatColumnCount;
        this.mSeatRowInfos = mSeatRowInfos;
    }

    /**
     * @param mActivity
     * @param mView
     */
    public SeatRowColumnNum(Activity mActivity, View mView, int mSeatRowCount, int mSeatColumnCount, List<SeatRowInfo> mSeatRowInfos) {
        // This constructor loads the text dimensions and the row unit name from the Activity's
        // resources, as the Context constructors do.
        super(mActivity, mView);
        loadTextSizes(mActivity.getResources());
        this.mSeatRowCount = mSeatRowCount;
        this.mSeatColumnCount = mSeatColumnCount;
        this.mSeatRowInfos = mSeatRowInfos;
    }
    public SeatRowColumnNum(Context mContext, int mSeatRowCount, int mSeatColumnCount, List<SeatRowInfo> mSeatRowInfos) {
        super(mContext);
        loadTextSizes(mContext.getResources());
        
        this.mSeatRowCount = mSeatRowCount;
        this.mSeatColumnCount = mSeatColumnCount;
        this.mSeatRowInfos = mSeatRowInfos;
    }

    /**
     * Loads the text sizes, the margins and the row unit name; without resources the unit name is
     * empty.
     */
    private void loadTextSizes(Resources mResources) {
        if (null != mResources) {
            mSeatNumSize = mResources.getDimension(EllatorResLink.dimen.get_seat_num_size());
            mRowNumLORMargin = mResources.getDimension(EllatorResLink.dimen.get_row_num_left_or_right_margin());
            mColumnNumTOBmargin = mResources.getDimension(EllatorResLink.dimen.get_column_num_top_or_bottom_margin());
            rowUnitNameString = mResources.getString(EllatorResLink.string.get_row_unit_name());
        } else {
            rowUnitNameString = "";
        }
    }

    /**
     * 画行号
     * 
     * @param mCanvas
     */
    public void drawRowNum(Canvas mCanvas) {
        if (null != mCanvas) {
            // This start value is replaced by the centered x of each row that gets a label.
            float mLeft = mRowNumLORMargin;
            for (int rowNum = 0; rowNum < mSeatRowCount; rowNum++) {
                SeatRowInfo mSeatRowInfo = mSeatRowInfos.get(rowNum);
                if (null != mSeatRowInfo) {
                    String mRowId = mSeatRowInfo.getmRowId();
                    if (null != mRowId && !"".equals(mRowId.trim())) {
                        String rowTextString = getSeatRowText(mRowId, rowUnitNameString);
                        mPaint.setTextSize(mSeatNumSize);
                        float rowNumHeight = mPaint.getFontSpacing();
                        float rowNumWidth = mPaint.measureText(rowTextString);
                        // Centers the label in the strip: a 40 px strip and a 16 px label give x =
                        // 12.
                        mLeft = (mRowNumViewWidth - rowNumWidth) / 2;
                        // 居中显示，在空间相同的情况下
                        float mTop = mScreenThick + mSeatBorderMargin + (mEverySeatLength + mFront2BackDis) * rowNum + rowNumHeight + (mEverySeatLength - rowNumHeight) / 2;
                        // The baseline skips the screen strip and top margin, then steps one seat
                        // length plus one row gap per row. It then adds the font spacing and half
                        // of the seat length left over. For example, thickness 20, margin 10, seat
                        // 30, gap 6, spacing 14 and row 2 give y = 20 + 10 + 72 + 14 + 8 = 124.
                        mCanvas.drawText(rowTextString, mLeft, mTop, mPaint);
                    }
                }
            }
        }
    }

    /**
     * 获取座位行内容
     * 
     * @param mRowId
     * @param mUnitName
     * @return
     */
    private String getSeatRowText(String mRowId, String mUnitName) {
        // No separator is added, so any spacing must come from the unit name.
        StringBuffer rowText = new StringBuffer();
        rowText.append(mRowId);
        rowText.append(mUnitName);
        String rowTextString = rowText.toString();
        return rowTextString;
    }

    /**
     * 画列号
     * 
     * @param mCanvas
     */
    public void drawColumnNum(Canvas mCanvas) {
        if (null != mCanvas) {
            mPaint.setTextSize(mSeatNumSize);
            // Columns are numbered from 0.
            for (int columnNum = 0; columnNum < mSeatColumnCount; columnNum++) {
                // 拼一个字符串
                String columnTextString = columnNum + "";
                // 计算文字高度
                float columnNumHeight = mPaint.getFontSpacing();
                // Each number starts at its seat's left edge rather than centered over it. With
                // margin 10, seat 30 and gap 5, column 3 starts at 10 + 35 × 3 = 115.
                float mLeft = mSeatBorderMargin + (mEverySeatWidth + mLeft2RightDis) * columnNum;
                // Every column shares one baseline: the top margin plus one font spacing.
                float mTop = mColumnNumTOBmargin + columnNumHeight;
                mCanvas.drawText(columnTextString, mLeft, mTop, mPaint);
            }
        }
    }

    /**
     * 获取行号占用总宽度
     * 
     * @return
     */
    public int getRowNumSuiteWidth() {
        float maxWidth = 0f;
        float mLeft = mRowNumLORMargin;
        mPaint.setTextSize(mSeatNumSize);
        for (int rowNum = 0; rowNum < mSeatRowCount; rowNum++) {
            SeatRowInfo mSeatRowInfo = mSeatRowInfos.get(rowNum);
            if (null != mSeatRowInfo) {
                String mRowId = mSeatRowInfo.getmRowId();
                if (null != mRowId && !"".equals(mRowId.trim())) {
                    String rowTextString = getSeatRowText(mRowId, rowUnitNameString);
                    float rowNumWidth = mPaint.measureText(rowTextString);
                    if (maxWidth < rowNumWidth) {
                        maxWidth = rowNumWidth;
                    }
                }
            }
        }
        // mLeft equals the side margin, so the strip is the widest label plus three margins, plus
        // 1 for truncation. For example, margin 4 and a widest label of 30.5 give (int)(4 + 30.5 +
        // 8) + 1 = 43.
        int suiteWidth = (int) (mLeft + maxWidth + mRowNumLORMargin * 2) + 1;
        // Stored as a side effect so drawRowNum can center labels; call this first.
        mRowNumViewWidth = suiteWidth;
        return suiteWidth;
    }

    /**
     * 获取行号占用总高度
     * 
     * @return
     */
    public int getRowNumSuiteHeight() {
        // Covers the screen strip, both margins, one seat length plus one gap per row, and one
        // extra seat length. The + 1 offsets truncation.
        float allHeight = mScreenThick + mSeatBorderMargin * 2 + (mEverySeatLength + mFront2BackDis) * mSeatRowCount + mEverySeatLength;
        int suiteHeight = (int) (allHeight) + 1;

        return suiteHeight;
    }
    
    /**
     * 获取列号占用总宽度
     * 
     * @return
     */
    public int getColumnSuiteWidth() {
        // For example, margins of 10, 10 columns of 30 px and 5 px gaps give 20 + 350 + 30 = 400,
        // so the result is 401.
        float allWidth = mSeatBorderMargin * 2 + (mEverySeatWidth + mLeft2RightDis) * mSeatColumnCount + mEverySeatWidth;
        int suiteWidth = (int) (allWidth) + 1 ;
        return suiteWidth;
    }
    
    /**
     * 获取列号占用总高度
     * 
     * @return
     */
    public int getColumnSuiteHeight() {
        // The text size must be set first, because getFontSpacing depends on it.
        mPaint.setTextSize(mSeatNumSize);
        // 计算文字高度
        float columnNumHeight = mPaint.getFontSpacing();
        // The font spacing with the vertical margin above and below, matching the baseline
        // drawColumnNum uses.
        float fHeight = mColumnNumTOBmargin + columnNumHeight + mColumnNumTOBmargin;
        int suiteHeight = (int) fHeight + 1;
        return suiteHeight;
    }
}
