package cn.belrotra.view.image;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

@RunWith(RobolectricTestRunner.class)
public class CropImageViewTest {

	private static void drag(CropImageView view, float x, float y, float toX, float toY) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	public void theCropRegionMovesAndGrowsOnlyInsideTheBitmap() {
		CropImageView view = new CropImageView(RuntimeEnvironment.getApplication(), null);
		view.layout(0, 0, 400, 300);
		view.setCropBitmap(Bitmap.createBitmap(800, 600, Bitmap.Config.RGB_565), true);
		CropRegion region = new CropRegion(view);
		region.setup(view.getImageMatrix(), new Rect(0, 0, 800, 600), new RectF(100, 0, 700, 600), false, false);
		view.addHighlightView(region);

		// The bitmap is shown at half size, so a 100 px drag moves the region 200 bitmap px, as far as the right edge.
		drag(view, 200, 150, 300, 150);
		assertEquals(new Rect(200, 0, 800, 600), region.getCropRect());

		// The left edge drawn at x 100 is dragged in by 50 view px: the region shrinks by 100 px, about its centre.
		drag(view, 100, 150, 150, 150);
		assertEquals(new Rect(250, 0, 750, 600), region.getCropRect());
	}
}
