/*
 * One TextView per page title is placed in a LinearLayout inside this HorizontalScrollView, and
 * tapping a tab selects that pager page. A listener on the pager stores the current position and
 * scroll fraction, and onDraw uses them to slide the indicator between tabs. notifyDataSetChanged
 * reads the pager's adapter, so setViewPager must be called once the adapter is set, and
 * setShouldExpand only rebuilds after that.
 */
package cn.belrotra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of tabs, one per page title of a ViewPager, with a line under the current one that follows the pager. */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout tabs;
	private final Paint indicator = new Paint();
	private ViewPager pager;
	private int position;
	private float offset;
	private boolean shouldExpand;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// A HorizontalScrollView is a FrameLayout, which skips onDraw by default, so the indicator
		// needs this.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator.setColor(Color.parseColor("#FBCF28"));
	}

	public void setShouldExpand(boolean shouldExpand) {
		this.shouldExpand = shouldExpand;
		// Before setViewPager there are no tabs to rebuild; the flag is then used in the first
		// build.
		if (pager != null) {
			notifyDataSetChanged();
		}
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// position is the page on the left and positionOffset is the fraction moved toward
				// the next page.
				PagerSlidingTabStrip.this.position = position;
				offset = positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				PagerSlidingTabStrip.this.position = position;
				offset = 0;
				View tab = tabs.getChildAt(position);
				if (tab != null) {
					// Scrolls the strip toward the selected tab's left edge.
					smoothScrollTo(tab.getLeft(), 0);
				}
				invalidate();
			}
		});
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		tabs.removeAllViews();
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(pad, 0, pad, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			// Expanded tabs have width 0 and weight 1, so they share the width equally.
			tabs.addView(tab, shouldExpand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// The indicator starts under the pager's current page.
		position = pager.getCurrentItem();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabs.getChildAt(position);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabs.getChildAt(position + 1);
		// Tab A at 0..100, tab B at 100..260 and an offset of 0.25 give an indicator from 25 to
		// 140.
		if (next != null && offset > 0) {
			left += (next.getLeft() - left) * offset;
			right += (next.getRight() - right) * offset;
		}
		// The indicator is a 3 dp band along the bottom edge.
		float line = 3 * getResources().getDisplayMetrics().density;
		canvas.drawRect(left, getHeight() - line, right, getHeight(), indicator);
	}
}
