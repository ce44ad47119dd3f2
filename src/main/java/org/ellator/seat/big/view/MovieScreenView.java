/*
 * Hosts a MovieScreen element in an Android View. The element is built from the seat row and
 * column counts, paints itself in onDraw, and reports the screen size that onMeasure pads.
 */
package org.ellator.seat.big.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import org.ellator.movie.link.EllatorResLink;
import org.ellator.seat.big.element.MovieScreen;

/**
 * 屏幕View。
 */
public class MovieScreenView extends View {
	
	private MovieScreen mScreen;
	
	public MovieScreenView(Activity mActivity, int mSeatRowCount, int mSeatColumnCount) {
		super(mActivity);
		mScreen = new MovieScreen(mActivity, this, mSeatRowCount, mSeatColumnCount);
	}

	@Override
	protected void onDraw(Canvas mCanvas) {
		mScreen.draw(mCanvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int measuredWidth = 0;
		int measuredHeight = 0;
		measuredWidth = mScreen.getScreenViewWidth() + this.getPaddingLeft() + this.getPaddingRight();
		
		// Extra gap below the screen, read as a float dimension and added on top of the view's own
		// padding.
		float screenViewPaddingBottom = this.getResources().getDimension(EllatorResLink.dimen.get_big_seat_screen_padding_bottom());
		
		// The float gap is truncated to an int before it is summed, so fractional pixels are
		// dropped.
		measuredHeight = mScreen.getScreenViewHeight() + this.getPaddingTop() + this.getPaddingBottom() + (int)screenViewPaddingBottom;
		
		this.setMeasuredDimension(measuredWidth, measuredHeight);
	}

}
