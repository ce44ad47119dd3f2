/*
 * Binds a list of cinema reviews to rows showing the reviewer's avatar, name, score and comment
 * text. Each row can be collapsed or expanded. A map keyed by list position holds that expanded
 * flag. setItemClick flips the flag and records the position, and getView reads the flag on the
 * next bind to pick which of two comment views is shown. Avatars come from AsyncImageLoader: a
 * cached bitmap is shown at once, otherwise a default logo is shown. A late callback then fills
 * the image only if the view's tag still holds the same URL.
 */
package org.ellator.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import org.ellator.movie.data.modify.CinemaReviewInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.AsyncImageLoader;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * 
 * 影院评论
 */
public class CinemaCommentAdapter extends BaseAdapter {

    /**
     * Only the reference is stored, so changes to the caller's list show up on the next getCount
     * or getView. The expanded flags in map are not updated when that happens.
     */
    private List<CinemaReviewInfo> mCinemaReviewInfos;
    private int mLayout;
    private LayoutInflater mInflater;
    private AsyncImageLoader mAsyncImageLoader;
    /**
     * Starts at 0, so getItemClick returns 0 until setItemClick is first called.
     */
    private int clickPosition = 0;
    /**
     * Maps a row position to its expanded state. It is keyed by index, not by review, so a flag
     * stays with the index if the list is reordered.
     */
    private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();

    public CinemaCommentAdapter(Context mContext,
            List<CinemaReviewInfo> mCinemaReviewInfos, int mLayout) {
        super();
        this.mCinemaReviewInfos = mCinemaReviewInfos;
        this.mLayout = mLayout;
        this.mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each adapter owns its own loader instance.
        mAsyncImageLoader = new AsyncImageLoader(mContext);
        // 设置默认选择状态
        for (int i = 0; i < mCinemaReviewInfos.size(); i++) {
            // Only indices that exist at construction get an entry. Rows added later have no
            // entry, which getView treats as collapsed.
            map.put(i, false);
        }
    }

    // 切换该项评论内容的展开状态
    public void setItemClick(int position) {
        // A missing entry counts as collapsed, so the first click expands it. For example,
        // position 7 with no entry becomes true, and a second call turns it false.
        if (map.get(position) == null) {
            map.put(position, true);
        } else if (map.get(position)) {
            map.put(position, false);
        } else {
            map.put(position, true);
        }
        // Records the last toggled position whether the toggle opened or closed the row.
        clickPosition = position;
    }

    public int getItemClick() {
        return clickPosition;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        int mSize = 0;
        if (mCinemaReviewInfos != null) {
            mSize = mCinemaReviewInfos.size();
        }
        return mSize;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        CinemaReviewInfo mCinemaReviewInfo = null;
        // A negative position returns null instead of reaching List.get.
        if ((mCinemaReviewInfos != null) && (position >= 0)) {
            mCinemaReviewInfo = mCinemaReviewInfos.get(position);
        }
        return mCinemaReviewInfo;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View,
     * android.view.ViewGroup)
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (mCinemaReviewInfos != null) {
            // Inflates only when no recycled row is offered. Passing attachToRoot as false applies
            // the parent's layout params without adding the row to the parent.
            if (view == null) {
                RelativeLayout mRelativeLayout = (RelativeLayout) mInflater
                        .inflate(mLayout, parent, false);
                view = mRelativeLayout;
            }
            final CinemaReviewInfo mCinemaReviewInfo = mCinemaReviewInfos
                    .get(position);
            if (mCinemaReviewInfo != null) {
                final String mUserName = mCinemaReviewInfo.getmUserName();
                final String mUserPicUrl = mCinemaReviewInfo.getmUserPicUrl();
                final double mScoreNum = mCinemaReviewInfo.getmScore();
                final String mContent = mCinemaReviewInfo.getmContent();
                // 显示评论用户头像
                final ImageView mUserImgView = (ImageView) view
                        .findViewById(EllatorResLink.id.get_user_login_img());
                // 显示评论用户名
                TextView mUserNameView = (TextView) view
                        .findViewById(EllatorResLink.id.get_user_name());
                if ((mUserNameView != null) && (mUserName != null)) {
                    mUserNameView.setText(mUserName);
                }
                // 显示评分
                LinearLayout mLinearLayout = (LinearLayout) view
                        .findViewById(EllatorResLink.id.get_user_score_root());
                TextView mScoreView = (TextView) view
                        .findViewById(EllatorResLink.id.get_user_score_num());
                if (mLinearLayout != null) {
                    // A score of 0 or below hides the whole score block, so only positive scores
                    // are displayed.
                    if (mScoreNum > 0) {
                        mLinearLayout.setVisibility(View.VISIBLE);
                        if (mScoreView != null) {
                            mScoreView
                                    .setText(CommonOpptionUtil
                                            .numberFormat(mScoreNum, "##0.0"));
                        }
                    } else {
                        mLinearLayout.setVisibility(View.GONE);
                    }
                }
                // 显示评论内容
                TextView mDetailView = (TextView) view
                        .findViewById(EllatorResLink.id
                                .get_user_comment_detail());
                TextView mDetilaViewClick = (TextView) view
                        .findViewById(EllatorResLink.id
                                .get_user_comment_detail_click());
                // Both views get the same text, so toggling only swaps visibility and never
                // re-sets the text.
                if ((mDetailView != null) && (mContent != null)) {
                    mDetilaViewClick.setText(mContent);
                    mDetailView.setText(mContent);
                    // Both views are set on every bind, so a recycled row never keeps the state of
                    // the review it showed before.
                    if (map.get(position) != null && map.get(position)) {
                        mDetailView.setVisibility(View.GONE);
                        mDetilaViewClick.setVisibility(View.VISIBLE);
                    } else {
                        mDetilaViewClick.setVisibility(View.GONE);
                        mDetailView.setVisibility(View.VISIBLE);
                    }
                }

                // The tag must be set before loadDrawable so that the callback's comparison sees
                // the URL of the review now bound to this view.
                mUserImgView.setTag(mUserPicUrl);
                final ImageView mFinalImage = mUserImgView;
                // The callback writes into the captured image view only while its tag still
                // matches this review's URL, so a late load skips a row recycled for another review.
                Bitmap cachedImage = mAsyncImageLoader.loadDrawable(mUserPicUrl,
                        new AsyncImageLoader.ImageCallback() {
                            @Override
                            public void imageLoaded(Bitmap imageDrawable,
                                    String imageUrl) {
                                if ((mFinalImage != null)
                                        && (imageDrawable != null)
                                        && (mUserPicUrl != null)
                                        && mUserPicUrl.equals(mFinalImage.getTag())) {
                                    mFinalImage.setImageBitmap(imageDrawable);
                                }
                            }
                        });
                // A null result means no cached bitmap. The default logo replaces any avatar left
                // from a recycled row until the callback supplies the real one.
                if (cachedImage == null) {
                    mFinalImage
                            .setImageResource(EllatorResLink.drawable
                                    .get_comment_logo());
                } else {
                    mFinalImage.setImageBitmap(cachedImage);
                }
            }
        }
        // When the list is null the convertView passed in is returned unchanged, which may be
        // null.
        return view;
    }
}
