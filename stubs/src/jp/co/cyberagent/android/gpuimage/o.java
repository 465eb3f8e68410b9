/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * the app's filter "复古" (vintage): a sepia tone.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class o extends GPUImageFilter {

	@Override
	public ColorMatrix getColorMatrix() {
		return new ColorMatrix(new float[] {
				0.393f, 0.769f, 0.189f, 0, 0,
				0.349f, 0.686f, 0.168f, 0, 0,
				0.272f, 0.534f, 0.131f, 0, 0,
				0, 0, 0, 1, 0 });
	}
}
