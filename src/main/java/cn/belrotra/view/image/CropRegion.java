/*
 * Holds one crop rectangle in bitmap coordinates and maps it to view pixels through a copy of the
 * image matrix. On touch down the view calls getHit for a mask of edges, MOVE or GROW_NONE, then
 * handleMotion with each drag's pixel delta, which converts it to bitmap units and moves or
 * resizes the rectangle inside imageRect. setup must come first, since cropRect is null until
 * then.
 */
package cn.belrotra.view.image;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * The crop rectangle over a {@link CropImageView}, kept in bitmap coordinates inside the bitmap's bounds and drawn
 * through the view's image matrix: the outside is darkened, the region outlined.
 */
public class CropRegion {

	/**
	 * GROW_NONE is bit 0 and getHit's starting mask; edge bits are OR-ed onto it, so a left-edge
	 * hit returns 3, not 2.
	 */
	public static final int GROW_NONE = 1;
	public static final int GROW_LEFT_EDGE = 1 << 1;
	public static final int GROW_RIGHT_EDGE = 1 << 2;
	public static final int GROW_TOP_EDGE = 1 << 3;
	public static final int GROW_BOTTOM_EDGE = 1 << 4;
	public static final int MOVE = 1 << 5;

	private final CropImageView view;
	private final Matrix matrix = new Matrix();
	private final Paint outsidePaint = new Paint();
	private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect imageRect;
	private RectF cropRect;
	private boolean circle;
	private boolean maintainAspectRatio;
	private float aspectRatio;
	private boolean focused;

	public CropRegion(CropImageView view) {
		this.view = view;
		outsidePaint.setColor(0x88000000);
		outlinePaint.setColor(Color.WHITE);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3F);
	}

	public void setup(Matrix imageMatrix, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
		matrix.set(imageMatrix);
		this.imageRect = imageRect;
		this.cropRect = cropRect;
		this.circle = circle;
		// A circle forces the ratio lock, and the ratio kept is the starting rectangle's.
		this.maintainAspectRatio = circle || maintainAspectRatio;
		aspectRatio = cropRect.width() / cropRect.height();
	}

	void setMatrix(Matrix imageMatrix) {
		matrix.set(imageMatrix);
	}

	public void setFocused(boolean focused) {
		this.focused = focused;
	}

	/** The region in bitmap coordinates. */
	public Rect getCropRect() {
		return new Rect((int) cropRect.left, (int) cropRect.top, (int) cropRect.right, (int) cropRect.bottom);
	}

	private RectF drawRect() {
		RectF rect = new RectF(cropRect);
		matrix.mapRect(rect);
		return rect;
	}

	void draw(Canvas canvas) {
		RectF rect = drawRect();
		Path path = new Path();
		if (circle) {
			path.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2, Path.Direction.CW);
		} else {
			path.addRect(rect, Path.Direction.CW);
		}
		if (focused) {
			canvas.save();
			// Clipping out the shape lets one full-view rect darken just the outside; restore
			// drops the clip before the outline is drawn.
			canvas.clipPath(path, Region.Op.DIFFERENCE);
			canvas.drawRect(0, 0, view.getWidth(), view.getHeight(), outsidePaint);
			canvas.restore();
		}
		canvas.drawPath(path, outlinePaint);
	}

	/** Which edges (or the whole region) a touch at the view point moves. */
	int getHit(float x, float y) {
		RectF rect = drawRect();
		float slop = 20F * view.getResources().getDisplayMetrics().density;
		boolean vertical = y >= rect.top - slop && y < rect.bottom + slop;
		boolean horizontal = x >= rect.left - slop && x < rect.right + slop;
		int edge = GROW_NONE;
		if (Math.abs(rect.left - x) < slop && vertical) {
			edge |= GROW_LEFT_EDGE;
		}
		if (Math.abs(rect.right - x) < slop && vertical) {
			edge |= GROW_RIGHT_EDGE;
		}
		if (Math.abs(rect.top - y) < slop && horizontal) {
			edge |= GROW_TOP_EDGE;
		}
		if (Math.abs(rect.bottom - y) < slop && horizontal) {
			edge |= GROW_BOTTOM_EDGE;
		}
		// Only a touch inside the rectangle and away from every edge moves it, and MOVE replaces
		// the GROW_NONE bit.
		if (edge == GROW_NONE && rect.contains(x, y)) {
			edge = MOVE;
		}
		return edge;
	}

	/** Moves or resizes the region by a drag of (dx, dy) view pixels, kept inside the bitmap. */
	void handleMotion(int edge, float dx, float dy) {
		if (edge == GROW_NONE) {
			return;
		}
		// Bitmap units per view pixel: a 100-unit rect drawn 200 px wide gives 0.5, so a 10 px
		// drag becomes 5 units.
		float toBitmap = cropRect.width() / drawRect().width();
		dx *= toBitmap;
		dy *= toBitmap;
		if (edge == MOVE) {
			// Each offset is clamped so no side leaves imageRect: left 5 units in from
			// imageRect.left and dx -8 gives an offset of -5.
			cropRect.offset(Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx)),
					Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy)));
			return;
		}
		if ((edge & (GROW_LEFT_EDGE | GROW_RIGHT_EDGE)) == 0) {
			dx = 0;
		}
		if ((edge & (GROW_TOP_EDGE | GROW_BOTTOM_EDGE)) == 0) {
			dy = 0;
		}
		// Dragging a left or top edge outward gives a negative delta, so the sign is flipped to
		// make it growth.
		float dw = ((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * dx;
		float dh = ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * dy;
		if (maintainAspectRatio) {
			if (dw != 0) {
				dh = dw / aspectRatio;
			} else {
				dw = dh * aspectRatio;
			}
		}
		RectF grown = new RectF(cropRect);
		// Growth is split over both sides about the centre: dw 10 widens each side by 5.
		grown.inset(-dw / 2, -dh / 2);
		float min = 25F;
		// A resize that would make a side under 25 units, or wider or taller than the bitmap, is
		// dropped whole rather than clamped.
		if (grown.width() < min || grown.height() < min || grown.width() > imageRect.width() || grown.height() > imageRect.height()) {
			return;
		}
		// Growing about the centre can push a side past the bitmap; shifting back keeps the size,
		// which already fits as checked above.
		if (grown.left < imageRect.left) {
			grown.offset(imageRect.left - grown.left, 0);
		} else if (grown.right > imageRect.right) {
			grown.offset(imageRect.right - grown.right, 0);
		}
		if (grown.top < imageRect.top) {
			grown.offset(0, imageRect.top - grown.top);
		} else if (grown.bottom > imageRect.bottom) {
			grown.offset(0, imageRect.bottom - grown.bottom);
		}
		cropRect.set(grown);
	}
}
