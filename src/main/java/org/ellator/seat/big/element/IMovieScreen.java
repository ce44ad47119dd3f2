/*
 * Base for the screen element. On top of the layout sizes from SeatParent, it reads the screen
 * color from resources and converts the screen width and horizontal offset from dp to pixels for
 * the activity's display.
 */
package org.ellator.seat.big.element;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.MovieDataUtil;

/**
 * IMovieScreen.java 屏幕类
 * 
 */
public class IMovieScreen extends SeatParent {

    protected int mScreenColor;
    protected float mScreenWidth;
    protected float mScreenDis;

    /**
     * @param mActivity
     * @param mView
     */
    public IMovieScreen(Activity mActivity, View mView) {
        super(mActivity, mView);
        Resources mResources = mActivity.getResources();
        if (null != mResources) {
            mScreenColor = mResources.getColor(EllatorResLink.color.get_movie_screen_color());
        }
        // Both values come from MovieDataUtil in dp and are scaled here, so subclasses work only
        // in pixels.
        mScreenWidth = MovieDataUtil.dp2Px(mActivity, MovieDataUtil.getScreenWidth());
        mScreenDis = MovieDataUtil.dp2Px(mActivity, MovieDataUtil.getScreenDis());
    }

}
