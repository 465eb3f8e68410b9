/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * holds a bitmap and a filter and gives the bitmap with the filter applied.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

public class GPUImage {

	private Bitmap image;
	private GPUImageFilter filter = new GPUImageFilter();

	public GPUImage(Context context) {
	}

	public void setImage(Bitmap bitmap) {
		image = bitmap;
	}

	public void setFilter(GPUImageFilter filter) {
		this.filter = filter;
	}

	public Bitmap getBitmapWithFilterApplied() {
		return filter.apply(image);
	}
}
