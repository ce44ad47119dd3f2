/*
 * Loads bitmaps for URLs on a shared pool of three background threads and hands each result to a
 * callback on the main thread. loadDrawable first checks an in-memory map of soft references. On a
 * hit it returns the bitmap at once. On a miss it returns null and queues a download, whose bitmap
 * is stored in the map before the callback is posted. The map is locked on itself because pool
 * threads write it while callers read it.
 */
package org.ellator.movie.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.talrirel.common.Common;

/**
 * @描述：异步加载网络图片，按 url 缓存，加载完成后在 UI 线程回调
 */
public class AsyncImageLoader {

	/**
	 * Static, so every loader instance shares these three threads and their queue.
	 */
	private static final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

	private final WeakHashMap<String, SoftReference<Bitmap>> mImageCache = new WeakHashMap<String, SoftReference<Bitmap>>();

	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread called
	 * loadDrawable.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public AsyncImageLoader(Context context) {
	}

	public interface ImageCallback {
		public void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}

	public WeakHashMap<String, SoftReference<Bitmap>> getImageCache() {
		return mImageCache;
	}

	/**
	 * @描述：有缓存时直接返回图片，否则返回 null，在后台加载后回调
	 */
	public Bitmap loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		// A null or empty url gives null and schedules nothing, so no callback follows.
		if (imageUrl == null || "".equals(imageUrl)) {
			return null;
		}
		synchronized (mImageCache) {
			SoftReference<Bitmap> mReference = mImageCache.get(imageUrl);
			// A soft reference whose bitmap has been collected counts as a miss and leads to a new
			// download.
			if (mReference != null && mReference.get() != null) {
				return mReference.get();
			}
		}
		mExecutor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap mBitmap = loadImageFromUrl(imageUrl);
				// A failed download is neither cached nor reported; the callback is not called.
				if (mBitmap == null) {
					return;
				}
				synchronized (mImageCache) {
					mImageCache.put(imageUrl, new SoftReference<Bitmap>(mBitmap));
				}
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (imageCallback != null) {
							imageCallback.imageLoaded(mBitmap, imageUrl);
						}
					}
				});
			}
		});
		return null;
	}

	private static Bitmap loadImageFromUrl(String mUrl) {
		try {
			HttpURLConnection mConnection = (HttpURLConnection) new URL(Common.ServerUrl(mUrl)).openConnection();
			mConnection.setConnectTimeout(30 * 1000);
			InputStream mInputStream = mConnection.getInputStream();
			try {
				return BitmapFactory.decodeStream(mInputStream);
			} finally {
				mInputStream.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
