/*
 * Keeps one file per url in a subdirectory of the app cache directory, named by the hex form of
 * the url's hashCode. The constructor creates the directory. saveFileToLocation copies a stream
 * into that file, and loadLocalFile reopens it as a stream.
 */
package org.ellator.movie.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * @描述：图片的本地缓存，按 url 存放在程序缓存目录下
 */
public class FileLocalUtil {

	private static final String CACHE_DIR = "ellator_images";

	public FileLocalUtil(Context context) {
		getCacheDir(context).mkdirs();
	}

	private static File getCacheDir(Context context) {
		return new File(context.getCacheDir(), CACHE_DIR);
	}

	private static File getCacheFile(Context context, String url) {
		// For example, a url whose hashCode is 255 maps to the name "ff", and a hashCode of -1
		// maps to "ffffffff".
		return new File(getCacheDir(context), Integer.toHexString(url.hashCode()));
	}

	/**
	 * @描述：读取本地缓存的文件，没有时返回 null
	 */
	public InputStream loadLocalFile(Context context, String url) {
		File mFile = getCacheFile(context, url);
		if (!mFile.isFile()) {
			return null;
		}
		try {
			return new FileInputStream(mFile);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @描述：把流的内容存为 url 的本地缓存
	 */
	public void saveFileToLocation(Context context, String url, InputStream inputStream) {
		File mFile = getCacheFile(context, url);
		// Creates the directory again, so a write still works if it was removed after the
		// constructor ran.
		mFile.getParentFile().mkdirs();
		try {
			FileOutputStream mOutputStream = new FileOutputStream(mFile);
			try {
				byte[] mBuffer = new byte[4096];
				int mLength;
				// Copies in 4096-byte chunks until read returns -1; the input stream is not closed
				// here and stays the caller's to close.
				while ((mLength = inputStream.read(mBuffer)) != -1) {
					mOutputStream.write(mBuffer, 0, mLength);
				}
			} finally {
				mOutputStream.close();
			}
		} catch (IOException e) {
			// A failed copy deletes the partial file, so loadLocalFile does not hand back
			// truncated data.
			mFile.delete();
		}
	}
}
