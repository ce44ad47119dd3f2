/*
 * Shared base for the seat chart's drawing elements. Each constructor creates a new Paint and
 * reads the common layout sizes in pixels from resources: the outer margin, a seat's width and
 * length taken from the normal seat drawable, the horizontal and vertical gaps, and the screen
 * thickness plus the padding below it. The three constructors differ only in which references they
 * keep. The Activity one keeps the activity and the view, the Context and View one keeps only the
 * view, and the Context one keeps neither. Subclasses read these protected fields to place their
 * content, and draw does nothing here.
 */
package org.ellator.seat.big.element;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.MovieDataUtil;

/**
 * SeatParent.java 座位基础父类
 * 
 */
public class SeatParent implements ScreeningRoom {
    protected Activity mActivity;
    protected View mView;
    protected Paint mPaint; // 画笔
    protected float mSeatBorderMargin; // 座位由四周的边至,默认值
    protected float mEverySeatWidth;// 每一座位的宽度
    protected float mEverySeatLength;// 每一座位的长度
    protected float mLeft2RightDis;// 行与行左右的间距
    protected float mFront2BackDis;// 行与行前后的间距
    /**
     * As the sum of screen thickness and its bottom padding, this is the y offset where the seat
     * area begins.
     */
    protected float mScreenThick;// 屏幕厚度与座位间距
    
    
    public SeatParent(Activity mActivity, View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
        mPaint = new Paint();
        // getDimension returns pixels already scaled for the display. If no Resources is
        // available, every size stays 0f.
        Resources mResources = mActivity.getResources();
        if (null != mResources) {
            mSeatBorderMargin = mResources.getDimension(EllatorResLink.dimen.get_seat_border_margin());
            // Seat size follows the normal seat drawable rather than a dimension value.
            mEverySeatWidth = MovieDataUtil.getSeatWidth(mResources,EllatorResLink.drawable.get_seatnormal());
            mEverySeatLength = MovieDataUtil.getSeatHeight(mResources,EllatorResLink.drawable.get_seatnormal());
            mLeft2RightDis = mResources.getDimension(EllatorResLink.dimen.get_left_to_right_distance());
            mFront2BackDis = mResources.getDimension(EllatorResLink.dimen.get_front_to_back_distance());
            mScreenThick = mResources.getDimension(EllatorResLink.dimen.get_screen_thick()) + 
                           mResources.getDimension(EllatorResLink.dimen.get_big_seat_screen_padding_bottom());
        }
    }
    public SeatParent(Context mContext, View mView) {
        // mActivity stays null on this path, so subclasses built from a Context must not use it.
        this.mView = mView;
        mPaint = new Paint();
        Resources mResources = mContext.getResources();
        if (null != mResources) {
            mSeatBorderMargin = mResources.getDimension(EllatorResLink.dimen.get_seat_border_margin());
            mEverySeatWidth = MovieDataUtil.getSeatWidth(mResources,EllatorResLink.drawable.get_seatnormal());
            mEverySeatLength = MovieDataUtil.getSeatHeight(mResources,EllatorResLink.drawable.get_seatnormal());
            mLeft2RightDis = mResources.getDimension(EllatorResLink.dimen.get_left_to_right_distance());
            mFront2BackDis = mResources.getDimension(EllatorResLink.dimen.get_front_to_back_distance());
            mScreenThick = mResources.getDimension(EllatorResLink.dimen.get_screen_thick()) + 
                    mResources.getDimension(EllatorResLink.dimen.get_big_seat_screen_padding_bottom());
        }
    }
    public SeatParent(Context mContext) {
        // Neither mActivity nor mView is set; only the paint and sizes are ready.
        mPaint = new Paint();
        Resources mResources = mContext.getResources();
        if (null != mResources) {
            mSeatBorderMargin = mResources.getDimension(EllatorResLink.dimen.get_seat_border_margin());
            mEverySeatWidth = MovieDataUtil.getSeatWidth(mResources,EllatorResLink.drawable.get_seatnormal());
            mEverySeatLength = MovieDataUtil.getSeatHeight(mResources,EllatorResLink.drawable.get_seatnormal());
            mLeft2RightDis = mResources.getDimension(EllatorResLink.dimen.get_left_to_right_distance());
            mFront2BackDis = mResources.getDimension(EllatorResLink.dimen.get_front_to_back_distance());
            mScreenThick = mResources.getDimension(EllatorResLink.dimen.get_screen_thick()) + 
                    mResources.getDimension(EllatorResLink.dimen.get_big_seat_screen_padding_bottom());
        }
    }

    /**
     * Empty default, so subclasses override only what they actually paint.
     */
    @Override
    public void draw(Canvas mCanvas) {
    }
    
}
