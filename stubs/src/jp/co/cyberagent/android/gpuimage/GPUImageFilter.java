/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * a filter is a colour matrix applied by drawing the bitmap through it; this base filter leaves the colours as they are.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImageFilter {

	/** The colour matrix of this filter. */
	public ColorMatrix getColorMatrix() {
		return new ColorMatrix();
	}

	Bitmap apply(Bitmap bitmap) {
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setColorFilter(new ColorMatrixColorFilter(getColorMatrix()));
		new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
		return out;
	}
}
