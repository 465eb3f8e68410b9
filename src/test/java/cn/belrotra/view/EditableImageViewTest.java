/*
 * Draws a 100×100 red sticker on a 400×400 EditableImageView using native graphics, drags it 100
 * px to the right, and compares pixels of the view's bitmap before and after the drag. The drag
 * must send no broadcast; a touch on the sticker's corner control must then broadcast the
 * delete-tag action.
 */
package cn.belrotra.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.FrameLayout;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditableImageViewTest {

	@Test
	public void aDragMovesTheStickerAndItsCornerControlAsksForItsDeletion() {
		Application app = RuntimeEnvironment.getApplication();
		EditableImageView view = new EditableImageView(app);
		view.setLayoutParams(new FrameLayout.LayoutParams(400, 400));
		// Laid out directly with no parent, so the view has the size it needs to centre the
		// sticker.
		view.layout(0, 0, 400, 400);
		Bitmap sticker = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		sticker.eraseColor(Color.RED);
		view.setImageBitamp(sticker);

		// Centred, the sticker covers 150 to 250 on both axes, so pixel (200, 200) is red.
		assertEquals("placed in the middle", Color.RED, view.getBitmap().getPixel(200, 200));
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 200, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 200, 0));
		Bitmap moved = view.getBitmap();
		// Moved 100 px right, the sticker covers x 250 to 350, so the old centre is now
		// transparent (0) and (300, 200) is red.
		assertEquals(0, moved.getPixel(200, 200));
		assertEquals(Color.RED, moved.getPixel(300, 200));
		assertEquals(0, shadowOf(app).getBroadcastIntents().size());

		// The control sits on the sticker's top left corner, now at (250, 150).
		view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 250, 150, 0));
		// The first broadcast of the test, since the drag sent none.
		assertEquals("cn.belrotra.action.delete.tag", shadowOf(app).getBroadcastIntents().get(0).getAction());
	}
}
