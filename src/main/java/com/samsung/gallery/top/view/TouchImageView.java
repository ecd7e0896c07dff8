/*
 * Feeds every touch to a ScaleGestureDetector whose listener scales the image matrix around the
 * pinch focus, keeping the zoom between 1x and 4x. While more than one finger is down or a scale
 * is in progress, the event is consumed. The parent is then told not to intercept, and ImageView
 * receives a cancel instead, so no click follows a pinch. Single-finger events reach ImageView
 * unchanged.
 */
package com.samsung.gallery.top.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms between 1x and 4x around the fingers. A single finger's tap
 * still reaches the click listener.
 */
public class TouchImageView extends ImageView {
	/**
	 * This is the zoom relative to the matrix the view had when the first pinch began, not the
	 * matrix's own scale value, which may already hold a fit scale.
	 */
	private float scale = 1f;
	private ScaleGestureDetector scaleDetector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The product is clamped to 1..4. For example, a scale of 3 with a factor of 2
				// gives 6, clamped to 4.
				float newScale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
				Matrix matrix = new Matrix(getImageMatrix());
				// Scaling by the ratio moves the matrix from the old zoom to the new one. From 3
				// to 4 the ratio is 1.333, and at a clamp the ratio is 1 and the matrix stays put.
				matrix.postScale(newScale / scale, newScale / scale, detector.getFocusX(), detector.getFocusY());
				scale = newScale;
				// setImageMatrix only takes effect with the MATRIX scale type. Because the current
				// matrix was copied above, the image does not jump when the type switches.
				setScaleType(ScaleType.MATRIX);
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event, including single-finger ones, so that it can notice the
		// start of a pinch.
		scaleDetector.onTouchEvent(event);
		if (event.getPointerCount() > 1 || scaleDetector.isInProgress()) {
			// keeps the pager from taking the pinch as a swipe, and the pinch from ending in a tap
			getParent().requestDisallowInterceptTouchEvent(true);
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			// A cancelled copy, not the original, goes to ImageView, so its pressed state and
			// pending click are dropped.
			super.onTouchEvent(cancel);
			cancel.recycle();
			return true;
		}
		// With one finger, ImageView handles the event as usual, so the click listener still fires
		// on a tap.
		return super.onTouchEvent(event);
	}
}
