/*
 * Returns a copy of a bitmap extended downward by half its height, with a fading mirror image of
 * its lower half drawn beneath it. A null input gives null.
 */
package org.ellator.movie.util;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader.TileMode;

/**
 * @描述：图片特效
 */
public class ImageSpecialUtil {

	/**
	 * @描述：生成带倒影的图片，倒影为原图下半部分的渐隐镜像
	 */
	public static Bitmap createReflectedImage(Bitmap originalImage) {
		if (originalImage == null) {
			return null;
		}
		final int reflectionGap = 4;
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();

		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);
		// preScale(1, -1) flips the rows, so the bottom row of the original becomes the top row of
		// the reflection. A 200x300 image gives a 200x150 reflection from rows 150 to 299, and a
		// 200x450 result.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width, height + height / 2, Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmapWithReflection);
		canvas.drawBitmap(originalImage, 0, 0, null);
		// Drawn 4 pixels below the original. The gap stays transparent because a new ARGB_8888
		// bitmap starts fully transparent.
		canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, height, 0, bitmapWithReflection.getHeight() + reflectionGap,
				0x70ffffff, 0x00ffffff, TileMode.CLAMP));
		// DST_IN keeps the pixels already drawn but scales their alpha by the gradient's alpha.
		// Only the rectangle starting at the original's height is painted, so the reflection fades
		// downward and the original is untouched.
		paint.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
		canvas.drawRect(0, height, width, bitmapWithReflection.getHeight() + reflectionGap, paint);
		return bitmapWithReflection;
	}
}
