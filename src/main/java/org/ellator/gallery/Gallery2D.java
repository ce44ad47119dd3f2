/*
 * Gallery that turns each child about the Y axis and pushes it back according to its distance from
 * the centre. The constructor enables static transformations, so the gallery asks
 * getChildStaticTransformation for each child's matrix when drawing. A single shared Camera turns
 * the child's offset into that 3D matrix.
 */
package org.ellator.gallery;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * @描述：封面画廊，两侧的封面绕 Y 轴转开并缩小
 */
@SuppressWarnings("deprecation")
public class Gallery2D extends Gallery {

	private static final int MAX_ROTATION_ANGLE = 50;

	private final Camera mCamera = new Camera();

	public Gallery2D(Context context, AttributeSet attrs) {
		super(context, attrs);
		setStaticTransformationsEnabled(true);
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);
		int mChildWidth = child.getWidth();
		// A child with zero width has not been laid out yet and gets no transform.
		if (mChildWidth == 0) {
			return false;
		}
		int mCenter = getWidth() / 2;
		int mChildCenter = child.getLeft() + mChildWidth / 2;
		// The offset is the centre distance measured in child widths, clamped to -1..1. For
		// example, a child 1.5 widths left of centre gets 1, so it turns 50 degrees and moves 100
		// units deeper.
		float mOffset = Math.max(-1f, Math.min(1f, (float) (mCenter - mChildCenter) / mChildWidth));
		mCamera.save();
		mCamera.translate(0, 0, Math.abs(mOffset) * 100);
		mCamera.rotateY(mOffset * MAX_ROTATION_ANGLE);
		Matrix mMatrix = t.getMatrix();
		mCamera.getMatrix(mMatrix);
		mCamera.restore();
		// The pre- and post-translations move the pivot to the child's centre, so the child turns
		// about its middle rather than its top-left corner.
		mMatrix.preTranslate(-mChildWidth / 2f, -child.getHeight() / 2f);
		mMatrix.postTranslate(mChildWidth / 2f, child.getHeight() / 2f);
		return true;
	}
}
