package cn.belrotra.view.mark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import cn.belrotra.util.Config;

@RunWith(RobolectricTestRunner.class)
public class TagViewTest {

	private static final int SIDE = 720;
	private TagInfo clicked;

	/** Places the tag as the screens do: its point's centre 15·scale in from its pointed end and its top. */
	private TagView place(FrameLayout frame, TagView tag, int x, int y) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		int inset = (int) (15 * Config.scale);
		if (tag instanceof LeftTagView) {
			params.setMargins(x - inset, y - inset, 0, 0);
		} else {
			params.setMargins(0, y - inset, SIDE - x - inset, 0);
		}
		TagInfo info = new TagInfo();
		info.name = "咖啡馆";
		tag.setData(info);
		frame.addView(tag, params);
		return tag;
	}

	@Test
	public void thePointOfALeftOrRightTagSitsOnItsPoint() {
		Config.scale = 2;
		Context context = RuntimeEnvironment.getApplication();
		FrameLayout frame = new FrameLayout(context);
		TagView left = place(frame, new LeftTagView(context, null), 100, 300);
		TagView right = place(frame, new RightTagView(context, null), 650, 500);
		frame.measure(MeasureSpec.makeMeasureSpec(SIDE, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(SIDE, MeasureSpec.EXACTLY));
		frame.layout(0, 0, SIDE, SIDE);

		assertEquals(60, left.getHeight());
		assertEquals(100, left.getLeft() + 30);
		assertEquals(300, left.getTop() + 30);
		assertEquals(650, right.getRight() - 30);
		assertEquals(500, right.getTop() + 30);
	}

	@Test
	public void aTapTellsTheListenerUnlessTheTagIsDisabled() {
		Config.scale = 2;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout frame = new FrameLayout(activity);
		activity.setContentView(frame);
		TagView tag = place(frame, new LeftTagView(activity, null), 100, 100);
		tag.setTagViewListener(new OnTagClickListener() {
			@Override
			public void onTagClick(View view, TagInfo info) {
				clicked = info;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();

		tag.setEnabled(false);
		tap(tag);
		assertNull(clicked);
		tag.setEnabled(true);
		tap(tag);
		assertEquals("咖啡馆", clicked.name);
	}

	private static void tap(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
