package cn.belrotra.view.calendar;

import android.support.v4.view.ViewPager;

/**
 * Keeps the month pages of an endless calendar pager in step: the selected page shows the month of the page before it
 * moved by the number of positions turned, its neighbours the months either side, and the page reports its month.
 */
public class CalendarViewPagerLisenter implements ViewPager.OnPageChangeListener {

	private final CalendarPage[] pages;
	private int current = -1;

	public CalendarViewPagerLisenter(CustomViewPagerAdapter<CalendarPage> adapter) {
		pages = adapter.getAllItems();
	}

	private CalendarPage page(int position) {
		return pages[position % pages.length];
	}

	private void showNeighbours(int position) {
		CalendarDate month = page(position).getShownMonth();
		if (position > 0) {
			page(position - 1).showMonth(month.plusMonths(-1));
		}
		page(position + 1).showMonth(month.plusMonths(1));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (current < 0) {
			current = position;
			showNeighbours(position);
		}
	}

	@Override
	public void onPageSelected(int position) {
		if (current >= 0 && current != position) {
			page(position).showMonth(page(current).getShownMonth().plusMonths(position - current));
		}
		current = position;
		showNeighbours(position);
		page(position).reportMonth();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
