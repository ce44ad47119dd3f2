/*
 * Shows film reviews as rows with the user name, a score that appears only when positive, the
 * review text, and an avatar fetched through AsyncImageLoader. The review text is placed in two
 * TextViews, and a per-position boolean in map, toggled by setItemClick, decides which one is
 * visible. setItemClick only records the state; rows change the next time getView runs for them.
 * Avatar requests tag the image view with the URL so that a late callback paints only a view that
 * still shows that review.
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

import org.ellator.movie.data.modify.FilmReviewInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.AsyncImageLoader;
import org.ellator.movie.util.CommonOpptionUtil;

/**
 * Title: FilmCommentAdapter.java
 * 
 * Description:电影评论的adapter
 * 
 */
public class FilmCommentAdapter extends BaseAdapter {
	/**
	 * Held by reference; getView reads it on every call.
	 */
	private List<FilmReviewInfo> mFilmReviewInfos;// 影评列表展示

	private LayoutInflater mInflater; // 布局填充

	/**
	 * One loader for the adapter; it serves both cached and fetched avatars.
	 */
	private AsyncImageLoader mAsyncImageLoader; // 网络加载头像图片

	private int mLayout; // 布局

	/**
	 * Last position passed to setItemClick; it is 0 before any click.
	 */
	private int clickPosition = 0; // 点击的位置

	/**
	 * Keys are list positions, so the open state belongs to the position rather than the review; a
	 * missing key counts as false.
	 */
	private HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>(); // 每个位置的展开状态

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 * @param filmReviewInfos
	 *            影评列表
	 * @param layout
	 *            布局
	 */
	public FilmCommentAdapter(Context context,
			List<FilmReviewInfo> filmReviewInfos, int layout) {
		mFilmReviewInfos = filmReviewInfos;
		mLayout = layout;
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAsyncImageLoader = new AsyncImageLoader(context);
	}

	/**
	 * 获取大小
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		int mSize = 0;
		if (mFilmReviewInfos != null) {
			mSize = mFilmReviewInfos.size();
		}
		return mSize;
	}

	/**
	 * 设置被点击位置
	 * 
	 * @param position
	 */
	public void setItemClick(int position) {
		// The toggle goes from absent to true, true to false, and false to true; clicking position
		// 3 twice leaves map holding 3=false.
		if (map.get(position) == null) {
			map.put(position, true);
		} else if (map.get(position)) {
			map.put(position, false);
		} else {
			map.put(position, true);
		}

		clickPosition = position;
	}

	/**
	 * 获得被点击的位置
	 * 
	 * @return
	 */
	public int getItemClick() {
		return clickPosition;
	}

	/**
	 * 获取影评
	 * 
	 * @param position
	 * @return
	 */
	public Object getItem(int position) {
		FilmReviewInfo mFilmReviewInfo = null;
		// A negative position returns null, but a position past the end still makes List.get
		// throw.
		if (mFilmReviewInfos != null && position >= 0) {
			mFilmReviewInfo = mFilmReviewInfos.get(position);
		}
		return mFilmReviewInfo;
	}

	/**
	 * 获取影评ID
	 * 
	 * @param position
	 * @return
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (mFilmReviewInfos != null) {
			if (convertView == null) {
				// The cast requires the row layout's root to be a RelativeLayout.
				convertView = (RelativeLayout) mInflater.inflate(mLayout,
						parent, false);
			}

			FilmReviewInfo mFilmReviewInfo = mFilmReviewInfos.get(position);
			// A null review leaves the row unfilled.
			if (mFilmReviewInfo != null) {
				// 影评用户名
				String mUserName = mFilmReviewInfo.getmUserName();
				// 影评内容
				String mContent = mFilmReviewInfo.getmContent();
				// 用户头像URL地址
				String mUserPicUrl = mFilmReviewInfo.getmUserPicUrl();
				// 分数
				double mScoreNum = mFilmReviewInfo.getmScore();

				// 当前影评者头像
				ImageView mUserImgView = (ImageView) convertView
						.findViewById(EllatorResLink.id.get_user_login_img());
				// 用户名字
				TextView mUserNameView = (TextView) convertView
						.findViewById(EllatorResLink.id.get_user_name());
				if (mUserNameView != null && mUserName != null) {
					mUserNameView.setText(mUserName);
				}
				// 影评评分及内容
				// 评分
				LinearLayout mLinearLayout = (LinearLayout) convertView
						.findViewById(EllatorResLink.id.get_user_score_root());
				TextView mScoreView = (TextView) convertView
						.findViewById(EllatorResLink.id.get_user_score_num());
				if (mLinearLayout != null) {
					// A score of zero or less hides the whole score block; a positive score is
					// formatted with the pattern ##0.0.
					if (mScoreNum > 0) {
						mLinearLayout.setVisibility(View.VISIBLE);
						if (mScoreView != null) {
							mScoreView.setText(CommonOpptionUtil.numberFormat(mScoreNum,
									"##0.0"));
						}
					} else {
						mLinearLayout.setVisibility(View.GONE);
					}
				}

				// 评论内容
				TextView mDetailView = (TextView) convertView
						.findViewById(EllatorResLink.id.get_user_comment_detail());
				TextView mDetilaViewClick = (TextView) convertView
						.findViewById(EllatorResLink.id.get_user_comment_detail_click());

				// 详细内容
				if (mDetailView != null && mContent != null) {
					// Both views always hold the same text, and only their visibility differs.
					mDetilaViewClick.setText(mContent);
					mDetailView.setText(mContent);

					// A true entry shows the click view and hides the detail view; a false or
					// missing entry does the reverse.
					if (map.get(position) != null && map.get(position)) {
						mDetailView.setVisibility(View.GONE);
						mDetilaViewClick.setVisibility(View.VISIBLE);

					} else {
						mDetilaViewClick.setVisibility(View.GONE);
						mDetailView.setVisibility(View.VISIBLE);
					}

				}
				// Final copy so the anonymous callback can reach this row's image view.
				final ImageView mFinalImage = mUserImgView;

				// 设置图片显示
				mUserImgView.setTag(mUserPicUrl);
				// A non-null return is shown at once; on null, the placeholder is set below and
				// the callback paints the bitmap when it arrives.
				Bitmap cachedImage = mAsyncImageLoader.loadDrawable(
						mUserPicUrl, new AsyncImageLoader.ImageCallback() {
							public void imageLoaded(Bitmap imageDrawable,
									String imageUrl) {
								// A recycled row may have been re-tagged with another review's URL
								// by then, so a callback for the old URL is ignored.
								if (mFinalImage != null && imageDrawable != null
										&& imageUrl != null
										&& imageUrl.equals(mFinalImage.getTag())) {
									mFinalImage.setImageBitmap(imageDrawable);
								}
							}
						});

				if (cachedImage == null) {
					mFinalImage.setImageResource(EllatorResLink.drawable.get_comment_logo());
				} else {
					mFinalImage.setImageBitmap(cachedImage);
				}
			}
		}
		return convertView;
	}
}
