/*
 * Checks how MyScrollerLayout shares vertical drags between its 200 px header and the content
 * below it. setUp adds both children, installs a listener that answers with listAtTop, and lays
 * the layout out at 480×800. drag sends a down and then a move to onInterceptTouchEvent and
 * returns whether the layout claims the gesture.
 */
package cn.belrotra.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.LinearLayout;

@RunWith(RobolectricTestRunner.class)
public class MyScrollerLayoutTest {

	private MyScrollerLayout layout;
	private View content;
	/**
	 * The answer the listener gives; tests change it to decide whether the layout may take a
	 * downward drag.
	 */
	private boolean listAtTop;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		layout = new MyScrollerLayout(context, null);
		layout.addView(new View(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
		content = new View(context);
		layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 50));
		layout.setOnGiveUpTouchEventListener(new TouchInterceptor() {
			@Override
			public boolean onInterceptTouch(MotionEvent event) {
				return listAtTop;
			}
		});
		layout.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
	}

	private boolean drag(float fromY, float toX, float toY) {
		layout.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		return layout.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
	}

	private boolean drag(float fromY, float toY) {
		return drag(fromY, 100, toY);
	}

	@Test
	public void contentFillsTheLayoutBelowTheHeader() {
		// The content asked for 50 px but is measured to the full 800, so it fills the layout once
		// the header has scrolled away.
		assertEquals(800, content.getMeasuredHeight());
		assertEquals(200, content.getTop());
	}

	@Test
	public void dragUpTakesTheHeaderAwayThenTheListScrolls() {
		assertTrue(drag(500, 400));
		// From (100, 500) to (300, 470) the move is mostly sideways, so it is not intercepted.
		assertFalse("sideways", drag(500, 300, 470));

		// Scrolled by the header's full 200 px, the header is gone, so upward drags are left to
		// the content.
		layout.scrollTo(0, 200);
		assertFalse(drag(500, 400));
	}

	@Test
	public void dragDownTakesTheHeaderBackOnlyWhenTheListIsAtItsTop() {
		layout.scrollTo(0, 200);
		listAtTop = false;
		assertFalse(drag(400, 500));
		listAtTop = true;
		assertTrue(drag(400, 500));

		layout.scrollTo(0, 0);
		// At scroll 0 the header is fully shown, so a downward drag has nothing to bring back.
		assertFalse("header already shown", drag(400, 500));
	}
}
