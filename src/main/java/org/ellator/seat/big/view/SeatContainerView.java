/*
 * Hosts a SeatContainer element in an Android View. It passes the row layout, the seat status list
 * and the grid size to that element, delegates drawing to it, and sizes itself from the seat
 * structure dimensions it reports.
 */
package org.ellator.seat.big.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.seat.big.element.SeatContainer;

/**
 * 座位区域View。
 */
public class SeatContainerView extends View {
	
	private SeatContainer mSeatContainer;
	
	public SeatContainerView(Activity mActivity, List<SeatRowInfo> mSeatItemDatas, List<SeatInfo> mSeatStatusInfos, int mSeatRowCount, int mSeatColumnCount) {
		super(mActivity);
		mSeatContainer = new SeatContainer(mActivity, this, mSeatItemDatas, mSeatStatusInfos, mSeatRowCount, mSeatColumnCount);
	}

	@Override
	protected void onDraw(Canvas mCanvas) {
		mSeatContainer.draw(mCanvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = 0;
		int measuredHeight = 0;
		// The measure specs from the parent are ignored. The view always asks for the element's
		// own seat structure size plus padding, so the view may be larger than its parent allows.
		measuredWidth = mSeatContainer.getSeatStructureWidth() + this.getPaddingLeft() + this.getPaddingRight();
		measuredHeight = mSeatContainer.getSeatStructureHeight() + this.getPaddingTop() + this.getPaddingBottom();
		this.setMeasuredDimension(measuredWidth, measuredHeight);
	}

}
