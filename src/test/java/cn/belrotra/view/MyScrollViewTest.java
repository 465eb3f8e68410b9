/*
 * Drives MyScrollView with synthetic touches and scrollTo calls on 2000 px of content shown in an
 * 800 px viewport. It counts refresh and load-more callbacks and records each flag the show
 * listener reports. The counters are fields so the anonymous listeners can change them.
 */
package cn.belrotra.view;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

@RunWith(RobolectricTestRunner.class)
public class MyScrollViewTest {

	private int refreshes, loads;
	private final StringBuilder shows = new StringBuilder();

	@Test
	public void pullAtTopRefreshesAndReachingTheBottomLoadsMoreOnce() {
		Context context = RuntimeEnvironment.getApplication();
		MyScrollView scrollView = new MyScrollView(context, null);
		View content = new View(context);
		content.setMinimumHeight(2000);
		scrollView.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 2000));
		scrollView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(View view) {
				refreshes++;
			}
		});
		scrollView.setOnLoadListener(new LoadMoreListener() {
			@Override
			public void onLoadMore(View view) {
				loads++;
			}
		});
		scrollView.setOnShowListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean awayFromTop) {
				shows.append(awayFromTop ? "shown " : "hidden ");
			}
		});
		// Measured and laid out at 480×800, so the largest offset is 2000 − 800 = 1200, which is
		// the bottom.
		scrollView.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		scrollView.layout(0, 0, 480, 800);

		scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// This pull covers only 10 px and stays below the refresh threshold; the next pull covers
		// 300 px and passes it.
		scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 110, 0));
		assertEquals("a short pull does not refresh", 0, refreshes);
		scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_DOWN, 100, 100, 0));
		scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 400, 0));
		assertEquals(1, refreshes);

		// Arriving at 1200 loads once; moving back to 1150 and down again loads a second time, so
		// a load fires on each arrival at the bottom, not while the view stays there.
		scrollView.scrollTo(0, 600);
		scrollView.scrollTo(0, 1200);
		scrollView.scrollTo(0, 1150);
		assertEquals(1, loads);
		scrollView.scrollTo(0, 1200);
		assertEquals("again after leaving the bottom", 2, loads);

		scrollView.scrollTo(0, 0);
		// Leaving the top reported shown once, and coming back to 0 reported hidden once.
		assertEquals("shown hidden ", shows.toString());
	}
}
