/*
 * One Matrix, shared by onDraw and getBitmap, holds the sticker's place, scale and turn, so the
 * exported bitmap matches what is shown. The bitmap is centred lazily, by the first draw or
 * getBitmap once a width is known. Touch events then post moves, scales and turns onto that same
 * matrix. The delete control sits at the matrix-mapped top left corner of the bitmap, so it
 * follows every move and turn. setImageBitamp and reset clear the matrix so the next draw centres
 * again.
 */
package cn.belrotra.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker over the photo: one finger moves it, two fingers scale and turn it. The round control at its top left
 * corner asks for its removal with the broadcast "cn.belrotra.action.delete.tag".
 */
public class EditableImageView extends View {

	public static final String ACTION_DELETE = "cn.belrotra.action.delete.tag";

	private final Matrix matrix = new Matrix();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	/**
	 * The delete control's radius is 12 dp.
	 */
	private final float controlRadius;
	private Bitmap bitmap;
	/**
	 * Stays false until placeIfNeeded has centred the bitmap, so centring happens once per reset.
	 */
	private boolean placed;
	/**
	 * Stays true after a finger lifts, so the rest of that gesture changes nothing until a new
	 * ACTION_DOWN.
	 */
	private boolean twoFingers;
	private float lastX, lastY, lastDistance, lastAngle;

	public EditableImageView(Context context) {
		super(context);
		controlRadius = 12 * context.getResources().getDisplayMetrics().density;
	}

	public void setImageBitamp(Bitmap bitmap) {
		this.bitmap = bitmap;
		reset();
		refresh();
	}

	/** The sticker at its place, scale and turn, on a transparent bitmap of this view's size. */
	public Bitmap getBitmap() {
		// Before layout getWidth is 0, so the size from the layout params is used instead.
		int width = getWidth() > 0 ? getWidth() : getLayoutParams().width;
		int height = getHeight() > 0 ? getHeight() : getLayoutParams().height;
		Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if (bitmap != null) {
			// This can do the first centring itself when the view has never been drawn.
			placeIfNeeded(width, height);
			new Canvas(out).drawBitmap(bitmap, matrix, paint);
		}
		return out;
	}

	/** Puts the sticker back, unscaled and unturned, in the middle. */
	public void reset() {
		matrix.reset();
		placed = false;
	}

	public void refresh() {
		invalidate();
	}

	private void placeIfNeeded(int width, int height) {
		// The width check keeps an unlaid view from being marked placed at a wrong offset. For
		// example, a 400x300 view and a 100x50 bitmap give a shift of (150, 125).
		if (!placed && width > 0 && bitmap != null) {
			matrix.setTranslate((width - bitmap.getWidth()) / 2f, (height - bitmap.getHeight()) / 2f);
			placed = true;
		}
	}

	/**
	 * Maps the bitmap's (0, 0) through the matrix, giving its top left corner after every move,
	 * scale and turn.
	 */
	private PointF corner() {
		float[] point = { 0, 0 };
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		// Centring is done here because the view's size is known only after layout.
		placeIfNeeded(getWidth(), getHeight());
		canvas.drawBitmap(bitmap, matrix, paint);
		PointF corner = corner();
		paint.setColor(Color.RED);
		canvas.drawCircle(corner.x, corner.y, controlRadius, paint);
		paint.setColor(Color.WHITE);
		// At density 2 the radius is 24 px, which gives a stroke of 4.8 px and a cross arm of 12
		// px.
		paint.setStrokeWidth(controlRadius / 5);
		float arm = controlRadius / 2;
		canvas.drawLine(corner.x - arm, corner.y - arm, corner.x + arm, corner.y + arm, paint);
		canvas.drawLine(corner.x - arm, corner.y + arm, corner.x + arm, corner.y - arm, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			PointF corner = corner();
			// Taps up to 1.5 radii from the corner count, for example 36 px at density 2.
			// Returning false refuses the gesture, so no moves follow.
			if (Math.hypot(event.getX() - corner.x, event.getY() - corner.y) <= controlRadius * 1.5) {
				getContext().sendBroadcast(new Intent(ACTION_DELETE));
				return false;
			}
			twoFingers = false;
			lastX = event.getX();
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Only the arrival of the second finger sets the baselines; a third finger does not
			// reset them.
			if (event.getPointerCount() == 2) {
				twoFingers = true;
				lastDistance = distance(event);
				lastAngle = angle(event);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			// The first two pointers drive the gesture, and their midpoint is the pivot for both
			// scale and turn.
			if (twoFingers && event.getPointerCount() >= 2) {
				float midX = (event.getX(0) + event.getX(1)) / 2;
				float midY = (event.getY(0) + event.getY(1)) / 2;
				float distance = distance(event);
				float angle = angle(event);
				// Guards against dividing by zero when the two fingers began at the same point.
				// For example, fingers moving from 100 px to 150 px apart scale the sticker by
				// 1.5.
				if (lastDistance > 0) {
					matrix.postScale(distance / lastDistance, distance / lastDistance, midX, midY);
				}
				matrix.postRotate(angle - lastAngle, midX, midY);
				lastDistance = distance;
				lastAngle = angle;
			} else if (!twoFingers) {
				// Moves the sticker by the finger's shift since the last event.
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP:
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * distance and angle read pointers 0 and 1, so callers must ensure that two pointers are down.
	 */
	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}

	private static float angle(MotionEvent event) {
		return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
	}
}
