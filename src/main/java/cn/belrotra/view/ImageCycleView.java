/*
 * A FrameLayout with a ViewPager filling it and a row of dots over its bottom centre. setImageList
 * rebuilds the pages and dots from the urls, sets a fresh adapter and posts the cycle runnable.
 * That runnable steps one page on every 3 seconds and reposts itself while there is more than one
 * page. A page-change listener keeps the current page's dot opaque and dims the rest.
 * pauseAutoScroll cancels the cycle, and only another setImageList starts it again.
 */
package cn.belrotra.view;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A banner: one page per image url, turning to the next page every few seconds, with a dot per page. The listener
 * loads each page's image and is told of taps.
 */
public class ImageCycleView extends FrameLayout {

	/**
	 * The delay between page turns, in milliseconds.
	 */
	private static final long CYCLE_DELAY = 3000;

	private final ViewPager pager;
	private final LinearLayout dots;
	/**
	 * The adapter serves these same ImageView instances, adding and removing them as the pager
	 * needs them.
	 */
	private final ArrayList<ImageView> pages = new ArrayList<ImageView>();

	private final Runnable cycle = new Runnable() {
		@Override
		public void run() {
			// With 0 or 1 page the runnable ends without reposting. With 3 pages, page 2 wraps to
			// (2 + 1) % 3 = 0.
			if (pages.size() > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
				postDelayed(this, CYCLE_DELAY);
			}
		}
	};

	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		dots = new LinearLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		params.bottomMargin = dp(8);
		addView(dots, params);
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				for (int i = 0; i < dots.getChildCount(); i++) {
					// The current dot is drawn at full alpha and every other dot at 0.4.
					dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
				}
			}
		});
	}

	private int dp(int value) {
		return (int) (value * getResources().getDisplayMetrics().density);
	}

	public void setImageList(ArrayList<String> urls, final BannerClickListener listener) {
		// Cancelling first keeps a repeated call from leaving two cycle chains posted, which would
		// turn pages twice as often.
		pauseAutoScroll();
		pages.clear();
		dots.removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			final int position = i;
			ImageView page = new ImageView(getContext());
			page.setScaleType(ImageView.ScaleType.CENTER_CROP);
			page.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(position, v);
				}
			});
			// The listener loads each page's image as the page is built, before the adapter is
			// set.
			listener.displayImage(urls.get(i), page);
			pages.add(page);
			View dot = new View(getContext());
			GradientDrawable round = new GradientDrawable();
			round.setShape(GradientDrawable.OVAL);
			round.setColor(Color.WHITE);
			dot.setBackground(round);
			LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
			dotParams.setMargins(dp(3), 0, dp(3), 0);
			dots.addView(dot, dotParams);
			// Marks page 0 as current from the start rather than waiting for a page change.
			dot.setAlpha(i == 0 ? 1f : 0.4f);
		}
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page's view is itself the key object returned by instantiateItem.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// The first turn comes 3 seconds after the list is set.
		postDelayed(cycle, CYCLE_DELAY);
	}

	public void pauseAutoScroll() {
		removeCallbacks(cycle);
	}
}
