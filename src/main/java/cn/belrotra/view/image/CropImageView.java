package cn.belrotra.view.image;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted into the view and the crop regions over it; a drag inside a region moves it, a drag at its
 * edge resizes it.
 */
public class CropImageView extends ImageView {

	/** The screen showing this view. */
	public Activity hostActivity;
	public ArrayList<CropRegion> highlightViews = new ArrayList<CropRegion>();

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] values = new float[9];
	private Bitmap bitmap;
	private CropRegion motionRegion;
	private int motionEdge;
	private float lastX, lastY;

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/** Shows the bitmap fitted and centred in the view; resetSupp drops any earlier zoom and move. */
	public void setCropBitmap(Bitmap bitmap, boolean resetSupp) {
		this.bitmap = bitmap;
		setImageBitmap(bitmap);
		if (resetSupp) {
			suppMatrix.reset();
		}
		fitBase();
	}

	private void fitBase() {
		baseMatrix.reset();
		if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
			float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
		}
		setImageMatrix(getDisplayMatrix());
	}

	private Matrix getDisplayMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** The zoom on top of the fitted bitmap: 1 while unzoomed. */
	public float getScale() {
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** Moves the bitmap so that it is centred where it is smaller than the view and fills the view where it is larger. */
	public void center(boolean horizontal, boolean vertical) {
		if (bitmap == null) {
			return;
		}
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getDisplayMatrix().mapRect(rect);
		float dx = 0, dy = 0;
		if (horizontal) {
			dx = rect.width() < getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
					: rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
		}
		if (vertical) {
			dy = rect.height() < getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
					: rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
		}
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
		for (CropRegion region : highlightViews) {
			region.setMatrix(getImageMatrix());
		}
	}

	public void addHighlightView(CropRegion region) {
		highlightViews.add(region);
		invalidate();
	}

	public void removeHighlightView(CropRegion region) {
		highlightViews.remove(region);
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			fitBase();
			for (CropRegion region : highlightViews) {
				region.setMatrix(getImageMatrix());
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (CropRegion region : highlightViews) {
			region.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			for (CropRegion region : highlightViews) {
				int edge = region.getHit(event.getX(), event.getY());
				if (edge != CropRegion.GROW_NONE) {
					motionRegion = region;
					motionEdge = edge;
					lastX = event.getX();
					lastY = event.getY();
					break;
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (motionRegion != null) {
				motionRegion.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			motionRegion = null;
			break;
		}
		return true;
	}
}
