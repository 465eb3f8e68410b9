/*
 * Stand-in for GPUImage (jp.co.cyberagent.android.gpuimage), which needs OpenGL ES 2. Written from the app's calls:
 * a view that shows the bitmap with the filter's colour matrix.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {

	private final ImageView imageView;

	public GPUImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setImage(Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}

	public void setFilter(GPUImageFilter filter) {
		imageView.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
	}
}
