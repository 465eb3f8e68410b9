/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * the app's filter "经典" (classic): more contrast and colour.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class h extends GPUImageFilter {

	@Override
	public ColorMatrix getColorMatrix() {
		float contrast = 1.2f;
		float shift = 128 * (1 - contrast);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(1.3f);
		matrix.postConcat(new ColorMatrix(new float[] {
				contrast, 0, 0, 0, shift,
				0, contrast, 0, 0, shift,
				0, 0, contrast, 0, shift,
				0, 0, 0, 1, 0 }));
		return matrix;
	}
}
