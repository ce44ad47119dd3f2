/*
 * Hosts a SeatRowColumnNum element that draws only the row-number strip. The view's size is the
 * strip size plus padding.
 */
package org.ellator.seat.big.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.seat.big.element.SeatRowColumnNum;

/**
 * onDraw calls drawRowNum alone, so only the row labels appear in this view.
 */
public class SeatRowNumSuiteView extends View {
	
	private SeatRowColumnNum mSeatRowColumnNum;
	
	public SeatRowNumSuiteView(Context mContext, int mSeatRowCount, int mSeatColumnCount, List<SeatRowInfo> mSeatRowInfos) {
		super(mContext);
		mSeatRowColumnNum = new SeatRowColumnNum(mContext, this, mSeatRowCount, mSeatColumnCount, mSeatRowInfos);
	}
	
	@Override
	protected void onDraw(Canvas mCanvas) {
		mSeatRowColumnNum.drawRowNum(mCanvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = 0;
		int measuredHeight = 0;
		// Width and height come from the element's row-number suite. The parent's measure specs
		// are not consulted.
		measuredWidth = mSeatRowColumnNum.getRowNumSuiteWidth() + this.getPaddingLeft() + this.getPaddingRight();
		measuredHeight = mSeatRowColumnNum.getRowNumSuiteHeight() + this.getPaddingTop() + this.getPaddingBottom();
		this.setMeasuredDimension(measuredWidth, measuredHeight);
	}

}
