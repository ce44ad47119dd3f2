/*
 * Supplies poster ImageViews for a Gallery of films, reusing the convertView the Gallery hands
 * back and rebinding it for each position. Each call tags the view with the film's small image URL
 * and shows a cached bitmap or the default film image. The AsyncImageLoader callback then paints
 * the bitmap once it arrives. Width and height come from dimension resources passed through
 * MovieDataUtil.dp2Px. getBitmaps gives the loader's cache to the caller.
 */
package org.ellator.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.WeakHashMap;

import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.AsyncImageLoader;
import org.ellator.movie.util.ImageSpecialUtil;
import org.ellator.movie.util.MovieDataUtil;

/**
 * Title: OverlapAdpater.java
 * 
 * Description: 堆叠显示
 * 
 */
public class OverlapAdpater extends BaseAdapter {

	// 上下文
	private Activity mContext;

	// 电影资源
	private List<FilmInfo> mFilmInfos;

	/**
	 * One loader for the adapter, used for every poster request.
	 */
	private AsyncImageLoader mAsyncImageLoader;

	// Gallery 中 Item的图片
	int mGalleryItemBackground;

	// 产生倒影后的图片
	Bitmap bitmapWithReflection = null;

	/**
	 * 构造方法
	 * 
	 * @param context
	 *            上下文
	 * @param mMovieInfos
	 *            电影集合
	 */
	public OverlapAdpater(Activity context, List<FilmInfo> mMovieInfos) {
		mContext = context;
		mFilmInfos = mMovieInfos;

		// 获取Gallery的TypeArray数组 TypedArray 用于引用一个类似数组的在xml文件中定义的数组——resources
		// item 的话，然后返回这个数组化的TypedArray保存到mGalleryTypedArray 这里用于图片背景
		TypedArray mGalleryTypedArray = mContext
				.obtainStyledAttributes(EllatorResLink.styleable.get_Gallery());

		// The resource id falls back to 0 when the theme does not define the attribute.
		mGalleryItemBackground = mGalleryTypedArray.getResourceId(
				EllatorResLink.styleable.get_Gallery_android_galleryItemBackground(), 0);// 用于返回原先背景

		// 图片异步加载类
		mAsyncImageLoader = new AsyncImageLoader(context);
	}

	/**
	 * 获得元素个数
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		int mCount = 0;
		if (mFilmInfos != null) {
			mCount = mFilmInfos.size();
		}
		return mCount;
	}

	/**
	 * 获得对象的元素数据
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	public FilmInfo getItem(int position) {
		FilmInfo mFilmInfo = null;
		if (mFilmInfos != null) {
			mFilmInfo = mFilmInfos.get(position);
		}
		return mFilmInfo;
	}

	/**
	 * 获得Item的ID
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 返回布局视图
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 *      android.view.ViewGroup)
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView mImageView = null;
		// A null film list returns null instead of a view.
		if (mFilmInfos != null) {
			if (convertView != null) {
				// The cast holds because this adapter only ever creates ImageViews.
				mImageView = (ImageView) convertView;
			} else {
				mImageView = new ImageView(mContext);
			}
			// The callback writes to the view it was given only while the view's tag still
			// matches this position's image URL.
			final ImageView mFinalImage = mImageView;

			FilmInfo mFilmInfo = mFilmInfos.get(position);
			// Final so that the callback compares against the URL of this call, not whatever the
			// view shows later.
			final String mImageUrl = mFilmInfo.getmSmallImageUrl();
			mImageView.setTag(mImageUrl);

			// 加载图片
			Bitmap cachedImage = mAsyncImageLoader.loadDrawable(mImageUrl,
					new AsyncImageLoader.ImageCallback() {
						public void imageLoaded(Bitmap imageDrawable,
								String imageUrl) {
							if (mFinalImage != null && imageDrawable != null
									&& mImageUrl != null
									&& mImageUrl.equals(mFinalImage.getTag())) {
								// 产生倒影后的图
								bitmapWithReflection = ImageSpecialUtil
										.createReflectedImage(imageDrawable);
								mFinalImage.setImageBitmap(imageDrawable);
							}
						}
					});

			// Until the download finishes, the view shows the default film image.
			if (cachedImage == null) {
				mFinalImage.setImageResource(EllatorResLink.drawable.get_default_film_img());
			} else {
				// 产生倒影后的图
				bitmapWithReflection = ImageSpecialUtil
						.createReflectedImage(cachedImage);
				mFinalImage.setImageBitmap(cachedImage);
			}

			// 获取资源
			Resources mResources = mContext.getResources();
			// 获取图片的宽
			int mLayoutWidth = (int) MovieDataUtil.dp2Px(mContext,
					mResources.getDimension(EllatorResLink.dimen.get_movie_daybill_image_width()));
			// 获取图片的高
			int mLayoutHeight = (int) MovieDataUtil.dp2Px(mContext,
					mResources.getDimension(EllatorResLink.dimen.get_movie_daybill_image_height()));
			// Layout params are reset on every call, so recycled views also get the current size.
			mImageView.setLayoutParams(new Gallery.LayoutParams(mLayoutWidth,
					mLayoutHeight));
		}

		// The recycled view or the new one, now bound to this position.
		return mImageView;
	}

	/**
	 * 获取已加载图片的缓存
	 * 
	 * @return
	 */
	public WeakHashMap<String, SoftReference<Bitmap>> getBitmaps() {
		// Same map object the loader uses, so callers see entries it adds later.
		return mAsyncImageLoader.getImageCache();
	}

}
