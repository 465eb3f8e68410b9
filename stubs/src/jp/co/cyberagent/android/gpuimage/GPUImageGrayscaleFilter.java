/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * the app's filter "黑白" (black and white): grey scale.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

	@Override
	public ColorMatrix getColorMatrix() {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		return matrix;
	}
}
