/*
 * Loads each film's small image on its own thread, first from the local file cache and otherwise
 * from the server, and saves downloaded images to the cache. Each result goes into the shared map
 * under the film's list index, and the handler gets an empty message 0. The owner of the map and
 * the handler can therefore refresh after every image. The map is written from this thread while
 * the handler's thread reads it.
 */
package org.ellator.movie.task;

import com.talrirel.common.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import org.ellator.movie.data.FilmInfo;
import org.ellator.movie.util.FileLocalUtil;

/**
 * 
 * @ClassName: LoadImageThread
 * @Description:批量下载小图的Thread
 * 
 */
public class LoadImageThread extends Thread {

	private List<FilmInfo> mLists;

	private Context mContext;

	private Handler mHandler;

	/**
	 * Keys are list positions from 0 to size minus 1; a value is null when that image could not be
	 * loaded.
	 */
	private HashMap<Integer, Bitmap> mMap;

	private FileLocalUtil mFileLocalUtil;

	public LoadImageThread(Context context, List<FilmInfo> mLists, Handler handler, HashMap<Integer, Bitmap> map) {

		this.mContext = context;

		this.mLists = mLists;

		this.mHandler = handler;

		this.mMap = map;

		this.mFileLocalUtil = new FileLocalUtil(mContext);
	}

	@Override
	public void run() {

		// Images load one at a time in list order, so earlier films appear first.
		for (int i = 0; i < mLists.size(); i++) {

			loadDrawable(mLists.get(i).getmSmallImageUrl(), i);
		}
	}

	/**
	 * @Title: loadDrawable
	 * @Description: 加载图片（本地或从网络下载后保存到本地）
	 * @param mFileName
	 * @return bitmap
	 */
	private Bitmap loadDrawable(String mFileName, int mIndex) {

		Bitmap localDrawable = loadImageFromLocal(mFileName);

		if (localDrawable == null) {

			localDrawable = loadImageFromUrl(mFileName);
		}

		// Null is stored too, so the key exists even for an image that failed.
		mMap.put(mIndex, localDrawable);

		// One message is sent per image, so a list of 5 films yields 5 messages with what 0.
		mHandler.sendEmptyMessage(0);

		return localDrawable;
	}

	/**
	 * @Title: loadImageFromLocal
	 * @Description: 根据图片url，从本地读取图片
	 * @param mFileName
	 * @return bitmap
	 */
	public Bitmap loadImageFromLocal(String mFileName) {
		InputStream localInputStream = null;
		Bitmap mBitmap = null;
		// A null or empty name, or no cache helper, returns null without reading anything.
		if (mFileName != null && !"".equals(mFileName) && mFileLocalUtil != null) {
			localInputStream = mFileLocalUtil.loadLocalFile(mContext, mFileName);
			if (localInputStream != null) {
				mBitmap = BitmapFactory.decodeStream(localInputStream);
			}
		}
		return mBitmap;
	}

	/**
	 * @Title: loadImageFromUrl
	 * @Description: 根据图片url，从网络中读取图片
	 * @param mUrlPath
	 * @return bitmap
	 */
	private Bitmap loadImageFromUrl(String mUrlPath) {
		Bitmap mBitmap = null;
		if (mUrlPath != null && !"".equals(mUrlPath)) {
			try {
				// The stored path is turned into a full server URL by Common.ServerUrl before
				// connecting.
				URL mUrl = new URL(Common.ServerUrl(mUrlPath));
				if (mUrl != null && mUrl.openConnection() != null) {
					InputStream mInputStream = (InputStream) mUrl.getContent();
					if (mInputStream != null) {
						ByteArrayOutputStream mOut = new ByteArrayOutputStream();
						// The stream is read into memory in 4096-byte chunks so that the same
						// bytes can be decoded and then saved.
						byte[] mBuf = new byte[4096];
						int mLen;
						while ((mLen = mInputStream.read(mBuf)) != -1) {
							mOut.write(mBuf, 0, mLen);
						}
						mInputStream.close();
						byte[] mData = mOut.toByteArray();
						mBitmap = BitmapFactory.decodeByteArray(mData, 0, mData.length);
						// Only bytes that decode to a bitmap are cached, under the URL path as the
						// name, so that loadImageFromLocal finds them later by the same key.
						if (mBitmap != null && mFileLocalUtil != null) {
							mFileLocalUtil.saveFileToLocation(mContext, mUrlPath, new ByteArrayInputStream(mData));
						}
					}
				}
			} catch (MalformedURLException e1) {
				// A bad URL or a read error leaves the bitmap null.
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mBitmap;
	}
}
