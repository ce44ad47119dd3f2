/*
 * Binds a list of ShowInfo screenings to rows inflated from a caller-supplied layout, one row per
 * screening. For each row, getView joins the date and time strings into one timestamp, parses it,
 * and asks MovieDataUtil.filmDateIsAvailable for a flag; a screening that cannot be sold always
 * gets a false flag. That flag decides whether the time, hall, language and price texts are gray
 * or black and whether the seat icon shows. removeDatasAndRefresh clears the list object the
 * caller passed in and then asks attached views to redraw.
 */
package org.ellator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.data.ShowInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.FormatUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * Title: DateListingAdapter.java
 * 
 * Description:放映时间listview的adapter
 * 
 */
public class DateListingAdapter extends BaseAdapter {

	private Context mContext; // 上下文

	/**
	 * Held by reference, so removeDatasAndRefresh empties the caller's own list as well.
	 */
	private List<ShowInfo> mShowInfos; // 放映信息

	private LayoutInflater mInflater; // 布局填充

	/**
	 * Layout resource inflated for each new row; the text views it lacks are skipped in getView.
	 */
	private int mLayoutRowId;

	public DateListingAdapter(Context context, int layoutRowId,
			List<ShowInfo> showInfos) {
		mContext = context;
		mShowInfos = showInfos;
		mLayoutRowId = layoutRowId;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 移除数组
	 */
	public void removeDatasAndRefresh() {
		// With a null list there is nothing to clear, and no change notification is sent.
		if (mShowInfos != null) {
			mShowInfos.clear();
			notifyDataSetChanged();
		}
	}

	/**
	 * 得到资源的个数
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		// A null list reports zero rows.
		int count = 0;
		if (mShowInfos != null) {
			count = mShowInfos.size();
		}
		return count;
	}

	/**
	 * 得到资源
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Object getItem(int position) {
		ShowInfo mShowInfo = null;
		if (mShowInfos != null) {
			// An out-of-range position makes List.get throw IndexOutOfBoundsException rather than
			// return null.
			mShowInfo = mShowInfos.get(position);
		}
		return mShowInfo;
	}

	/**
	 * 得到item ID
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {
		// The id is just the position, so ids shift when rows are removed.
		return position;
	}

	/**
	 * 视图显示
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, final ViewGroup parent) {
		// 得到电影
		ShowInfo mShowInfo = mShowInfos.get(position);
		// A null entry leaves the row as it was passed in, without filling it.
		if (mShowInfo != null) {
			// 布局赋值
			if (convertView == null) {
				// Inflating with the parent but without attaching it gives the row the parent's
				// layout params, and the ListView adds it itself; the cast means the layout's root
				// must be a LinearLayout.
				convertView = (LinearLayout) mInflater.inflate(mLayoutRowId,
						parent, false);// 可改成 ViewHolder 模式
			}
			// 放映日期
			String mDateStr = mShowInfo.getmShowDate();
			// 放映时间
			String mTimeStr = mShowInfo.getmShowTime();
			// 放映是否过期标识 默认：true表示没有过期， false 表示已经过期
			boolean mFilmDateFlag = true;

			// 判断电影是否可以正常销售 0 为不可以出售 1 为可以出售
			int mIsCanSale = mShowInfo.getIsCanSale();

			ImageView movieSeatImg = (ImageView) convertView
					.findViewById(EllatorResLink.id.get_movie_seat_flag());

			// Only screenings marked 1 go through the date check; any other value, such as 0,
			// takes the else branch.
			if (mIsCanSale == 1) {
				// If either string is missing, the flag keeps its default of true and the row
				// stays black.
				if (mDateStr != null && mTimeStr != null) {

					// 把日期和时间拼在一起 示例：2011-11-22 00:00:00 格式
					StringBuffer mBuffer = new StringBuffer();
					// The time gains ":00" so that it matches the pattern; for example, a time of
					// "19:30" becomes "19:30:00" after the date and a space.
					mBuffer.append(mDateStr);
					mBuffer.append(" ");
					mBuffer.append(mTimeStr);
					mBuffer.append(":00");
					Date mShowAllDate = FormatUtil.formatString2Date(mBuffer
							.toString(), "yyyy-MM-dd HH:mm:ss");

					// 判断放映日期是否过期
					mFilmDateFlag = MovieDataUtil.filmDateIsAvailable(mShowAllDate);
				}

				// 选座标识图片 如果是可以选座的，会有图片显示
				movieSeatImg.setVisibility(View.VISIBLE);
			} else {
				// A screening that cannot be sold is drawn gray, the same as one that has passed.
				mFilmDateFlag = false;
				// 如果是不能选座的，则图片会隐藏
				movieSeatImg.setVisibility(View.INVISIBLE);
			}

			// This looks up the same id as movieSeatImg, so it is the same view; when the time
			// view and time string exist, the visibility set below replaces the one chosen above.
			ImageView mSeatFlagImg = (ImageView) convertView
					.findViewById(EllatorResLink.id.get_movie_seat_flag());
			TextView mShowTimeView = (TextView) convertView
					.findViewById(EllatorResLink.id.get_movie_date_listing_showtime());
			TextView mHallNameView = (TextView) convertView
					.findViewById(EllatorResLink.id.get_movie_date_listing_hall_name());
			TextView mLanguageView = (TextView) convertView
					.findViewById(EllatorResLink.id.get_movie_language_and_type());
			TextView mPriceView = (TextView) convertView
					.findViewById(EllatorResLink.id.get_movie_date_listing_price());

			// 放映时间赋值
			if (mShowTimeView != null && mTimeStr != null) {
				mShowTimeView.setText(mTimeStr);
				if (!mFilmDateFlag) {
					// 灰色字体显示
					mShowTimeView.setTextColor(mContext.getResources()
							.getColor(EllatorResLink.color.get_gray_color()));
					// A past or unsaleable screening also hides the seat icon.
					mSeatFlagImg.setVisibility(View.INVISIBLE);
				} else {
					// 黑色字体显示
					mShowTimeView.setTextColor(Color.BLACK);
					mSeatFlagImg.setVisibility(View.VISIBLE);
				}
			}
			// 放映影厅赋值
			String mHallName = mShowInfo.getmHallName();
			// The hall name is set only when both the view and the name exist, using the same gray
			// or black rule.
			if (mHallNameView != null && mHallName != null) {
				mHallNameView.setText(mHallName);
				if (!mFilmDateFlag) {
					// 灰色字体显示
					mHallNameView.setTextColor(mContext.getResources()
							.getColor(EllatorResLink.color.get_gray_color()));
				} else {
					// 黑色字体显示
					mHallNameView.setTextColor(Color.BLACK);
				}
			}
			// 影片语言
			FilmInfo mNormalFilmInfo = mShowInfo.getmNormalFilmInfo();
			// 放映类型
			String mShowTypeCN = mShowInfo.getmShowTypeCN();
			// Without film info, the language and price views are left as they are.
			if (mNormalFilmInfo != null) {
				String mFilmLanguage = mNormalFilmInfo.getmFilmLanguage();
				StringBuffer mBuffer = new StringBuffer();
				// The text joins language and show type with a slash; for example, "English" and
				// "3D" give "English/3D".
				mBuffer.append(mFilmLanguage);
				mBuffer.append("/");
				mBuffer.append(mShowTypeCN);
				if (mLanguageView != null && mFilmLanguage != null) {
					mLanguageView.setText(mBuffer);
					if (!mFilmDateFlag) {
						// 灰色字体显示
						mLanguageView.setTextColor(mContext.getResources()
								.getColor(EllatorResLink.color.get_gray_color()));
					} else {
						// 黑色字体显示
						mLanguageView.setTextColor(Color.BLACK);
					}
				}

				// 所持有的电影票的标准价格
				double mFilmPrice = mNormalFilmInfo.getmStandardPrice();
				String mFilmPriceUnit = mNormalFilmInfo.getmPriceUnit();

				// A negative price is not shown, but zero is; the double prints with a decimal, so
				// 45 with no unit shows "45.0".
				if (mPriceView != null && mFilmPrice >= 0) {
					// 如果单位为空则略去
					if (mFilmPriceUnit == null) {
						mPriceView.setText(mFilmPrice + "");
					} else {
						mPriceView.setText(mFilmPrice + mFilmPriceUnit);
					}
					if (!mFilmDateFlag) {
						// 灰色字体显示
						mPriceView.setTextColor(mContext.getResources()
								.getColor(EllatorResLink.color.get_gray_color()));
					} else {
						// 黑色字体显示
						mPriceView.setTextColor(Color.BLACK);
					}
				}
			}
		}
		// The same view comes back, whether it was recycled or newly inflated.
		return convertView;
	}
}
