/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * the app's filter "魔幻" (fantasy): the colours turned round (red to green, green to blue, blue to red).
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.ColorMatrix;

public class u extends GPUImageFilter {

	@Override
	public ColorMatrix getColorMatrix() {
		return new ColorMatrix(new float[] {
				0, 0, 1, 0, 0,
				1, 0, 0, 0, 0,
				0, 1, 0, 0, 0,
				0, 0, 0, 1, 0 });
	}
}
