/*
 * Draws the screen marker above the seat grid as three black lines: down the right edge, across
 * the bottom at the screen thickness, and back up the left edge, leaving the top open. It also
 * reports the pixel width of the seat columns and the height of the screen strip.
 */
package org.ellator.seat.big.element;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * MovieScreen.java 屏幕类
 * 
 */
public class MovieScreen extends IMovieScreen {
    private int mSeatColumnCount;

    /**
     * @param mActivity
     * @param mView
     */
    public MovieScreen(Activity mActivity, View mView, int mSeatRowCount, int mSeatColumnCount) {
        super(mActivity, mView);
        this.mSeatColumnCount = mSeatColumnCount;
        
        //设置颜色
        mPaint.setColor(Color.BLACK);
    }

    /**
     * 绘制
     */
    @Override
    public void draw(Canvas mCanvas) {
        if (null != mCanvas) {
            // The marker starts at the outer margin plus the screen offset and spans mScreenWidth.
            // Its height is mScreenThick, which already includes the padding below the screen.
            float tempStartX = mSeatBorderMargin + mScreenDis;
            float tempStartY = 0f;
            float tempEndX = tempStartX + mScreenWidth;
            float tempEndY = mScreenThick;
            
            //绘制屏幕
            mCanvas.drawLine(tempEndX, tempStartY, tempEndX, tempEndY, mPaint);
            mCanvas.drawLine(tempEndX, tempEndY, tempStartX, tempEndY, mPaint);
            mCanvas.drawLine(tempStartX, tempEndY, tempStartX, tempStartY, mPaint);
        }

    }
    
    /**
     * 获取屏幕宽度
     */
    public int getScreenViewWidth(){
        // Seat widths plus one fewer gap than columns. For example, 10 seats of 30 px with 5 px
        // gaps give 300 + 45 = 345. With 0 columns the result is minus one gap.
        float tempWidth = mEverySeatWidth * mSeatColumnCount + mLeft2RightDis * (mSeatColumnCount -1);
        int seatWidth = (int)tempWidth;
        return seatWidth;
    }
    
    /**
     * 获取屏幕高度
     */
    public int getScreenViewHeight(){
        float tempHeight = mScreenThick;
        int seatHeight = (int)tempHeight;
        return seatHeight;
    }

}
