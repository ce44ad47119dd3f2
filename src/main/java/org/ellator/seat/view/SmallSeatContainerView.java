/*
 * Sizes and draws a small seat map: SeatScreenShot, built with this view and the seat row and
 * status data, supplies the measurements and does the painting. onMeasure and onDraw both delegate
 * to that one object, so the view's size follows the seat layout.
 */
package org.ellator.seat.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.modify.SeatRowInfo;
import org.ellator.seat.element.SeatScreenShot;

public class SmallSeatContainerView extends View {
	private SeatScreenShot mSeatScreenshot;

	public SmallSeatContainerView(Activity mActivity,
			List<SeatRowInfo> mSeatRowInfos, List<SeatInfo> mSeatStatusInfos,
			int rowNum, int cloumnNum) {
		super(mActivity);
		mSeatScreenshot = new SeatScreenShot(mActivity, this, mSeatRowInfos,
				mSeatStatusInfos, rowNum, cloumnNum);
	}

	@Override
	protected void onDraw(Canvas mCanvas) {
		mSeatScreenshot.draw(mCanvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measure specs are not consulted; width is the seat structure width plus the
		// row-number column width, and height is the seat structure height alone.
		int measuredWidth = mSeatScreenshot.getSeatStructureWidth()
				+ mSeatScreenshot.getRowNumSuiteWidth();

		int measuredHeight = mSeatScreenshot.getSeatStructureHeight();

		setMeasuredDimension(measuredWidth, measuredHeight);
	}

}
