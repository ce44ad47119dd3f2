/*
 * Supplies poster ImageViews for a Gallery of films, building each position's view once and
 * keeping it in mGalleryViewList, so later calls for that position return the same view and
 * convertView goes unused. Posters come through AsyncImageLoader, and the default film image shows
 * until a bitmap is available. Each view is sized from dimension resources and given the gallery
 * item background that the constructor reads from styled attributes. getBitmaps exposes the
 * loader's image cache to the caller.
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
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.link.EllatorResLink;
import org.ellator.movie.util.AsyncImageLoader;
import org.ellator.movie.util.ImageSpecialUtil;

/**
 * Title: MovieHotAdpater.java
 * 
 * Description: 热映电影
 * 
 */
public class MovieHotAdpater extends BaseAdapter {

	// 上下文
	private Activity mContext;

	// 电影资源
	private List<FilmInfo> mFilmInfos;

	// 异步加载网络图片
	private AsyncImageLoader mAsyncImageLoader;

	// Gallery 中 Item的图片
	private int mGalleryItemBackground;

	// Gallery中 存储图片的数组
	private List<ImageView> mGalleryViewList;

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
	public MovieHotAdpater(Activity context, List<FilmInfo> mMovieInfos) {
		mContext = context;
		mFilmInfos = mMovieInfos;

		// 获取Gallery的TypeArray数组 TypedArray 用于引用一个类似数组的在xml文件中定义的数组——resources
		// item 的话，然后返回这个数组化的TypedArray保存到mGalleryTypedArray 这里用于图片背景
		TypedArray mGalleryTypedArray = mContext
				.obtainStyledAttributes(EllatorResLink.styleable.get_Gallery());

		// The resource id falls back to 0 when the theme does not define the attribute.
		mGalleryItemBackground = mGalleryTypedArray.getResourceId(
				EllatorResLink.styleable.get_Gallery_android_galleryItemBackground(), 0);// 用于返回原先背景

		// 销毁容器对象
		mGalleryTypedArray.recycle();

		// 图片异步加载类
		mAsyncImageLoader = new AsyncImageLoader(context);

		// A null film list leaves mGalleryViewList null, so getView then returns null.
		if (mFilmInfos != null) {
			int mSize = mFilmInfos.size();
			// 初始化ImageView数组
			mGalleryViewList = new ArrayList<ImageView>();
			for (int i = 0; i < mSize; i++) {
				// Filling with null gives one slot per film, so that set(position, …) in getView
				// can store into it.
				mGalleryViewList.add(null);
			}
		}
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
		if (mFilmInfos != null && mGalleryViewList != null) {

			// The position must lie within the size the film list had at construction, since the
			// slot list is never resized.
			mImageView = mGalleryViewList.get(position);

			// 如果该位置还没有缓存的View，则构造一个新的View用以显示图片
			if (mImageView == null) {
				// This branch runs only the first time a position is shown.
				mImageView = new ImageView(mContext);
				final ImageView mFinalImage = mImageView;

				FilmInfo mFilmInfo = mFilmInfos.get(position);
				String mImageUrl = mFilmInfo.getmSmallImageUrl();
				mImageView.setTag(mImageUrl);

				// 加载图片
				Bitmap cachedImage = mAsyncImageLoader.loadDrawable(mImageUrl,
						new AsyncImageLoader.ImageCallback() {
							public void imageLoaded(Bitmap imageDrawable,
									String imageUrl) {
								// Each view here belongs to a single position for good, so the
								// callback paints mFinalImage directly without checking a tag.
								if (mFinalImage != null && imageDrawable != null) {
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
				int mLayoutWidth = (int) mResources
						.getDimension(EllatorResLink.dimen.get_movie_daybill_image_width());
				// 获取图片的高
				int mLayoutHeight = (int) mResources
						.getDimension(EllatorResLink.dimen.get_movie_daybill_image_height());
				// 缩放的枚举类
				ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
				// ImageView 的缩放类描叙同上
				mImageView.setScaleType(scaleType);// 自适应大小
				// The padding is 10 pixels on the left and right, with none on the top or bottom.
				mImageView.setPadding(10, 0, 10, 0);
				// Gallery.LayoutParams
				// 将图片显示的效果进行设置，LayoutParams对象，//就是以前为控件设置的LayoutParams
				Gallery.LayoutParams mGalleryLayoutParams = new Gallery.LayoutParams(
						mLayoutWidth, mLayoutHeight);
				// Gallery.LayoutParams is used because the Gallery is the parent of these views.
				mImageView.setLayoutParams(mGalleryLayoutParams);
				mImageView.setBackgroundResource(mGalleryItemBackground);

				// The view is cached so the next call for this position skips loading and layout.
				mGalleryViewList.set(position, mImageView);
			}
		}

		// Returns null when the film list or the slot list is null.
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
