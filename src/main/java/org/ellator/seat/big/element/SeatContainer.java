/*
 * Groups the screen marker and the seat grid so a view can draw and measure them as one element.
 * The constructor builds both from the same row and column counts. The seat structure is drawn
 * after the screen, so it paints over any overlap. The size getters defer to the seat structure
 * and return 0 when it is absent.
 */
package org.ellator.seat.big.element;

import android.app.Activity;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;

import org.ellator.movie.data.SeatInfo;
import org.ellator.movie.data.modify.SeatRowInfo;

/**
 * SeatContainer.java
 * 
 */

public class SeatContainer extends SeatParent {

    /**
     * Draws the screen line over the same column count as the seats.
     */
    private MovieScreen mMovieScreen;
    /**
     * Holds the row layout and seat status data passed in at construction.
     */
    private SeatStructure mSeatStructure;

    /**
     * 构造函数: SeatContainer
     * 
     * @param mActivity
     * @param mView
     * @param mSeatItemDatas
     * @param mSeatStatusInfos
     * @param mSeatRowCount
     * @param mSeatColumnCount
     */
    public SeatContainer(Activity mActivity, View mView, List<SeatRowInfo> mSeatItemDatas, List<SeatInfo> mSeatStatusInfos, int mSeatRowCount,
            int mSeatColumnCount) {
        super(mActivity, mView);
        mMovieScreen = new MovieScreen(mActivity, mView, mSeatRowCount, mSeatColumnCount);
        // Row layout data and seat status list are handed over unchanged.
        mSeatStructure = new SeatStructure(mActivity, mView, mSeatItemDatas, mSeatStatusInfos, mSeatRowCount, mSeatColumnCount);
    }

    @Override
    public void draw(Canvas mCanvas) {
        // Both children must exist; the screen and then the seat structure are drawn here.
        if (null != mCanvas && null != mMovieScreen && null != mSeatStructure) {
            mMovieScreen.draw(mCanvas);
            mSeatStructure.draw(mCanvas);
        }
    }
    
    /**
     * 获取座位区内容宽度
     */
    public int getSeatStructureWidth(){
        // Width comes from the seat structure alone, not from the screen's own width.
        int tempWidth = 0;
        if(null != mSeatStructure){
            tempWidth = mSeatStructure.getSeatStructureWidth();
        }
        return tempWidth;
    }

    /**
     * 获取座位区内容高度
     */
    public int getSeatStructureHeight(){
        int tempHeight = 0;
        if(null != mSeatStructure){
            tempHeight = mSeatStructure.getSeatStructureHeight();
        }
        return tempHeight;
    }

}
