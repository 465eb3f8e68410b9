package cn.belrotra.view.calendar;

import android.content.Context;

/** Makes the month pages a calendar pager cycles through; each starts on the current month, which is reported. */
public class CalendarPageBuilder {

	public CalendarPage[] buildPages(Context context, int count, CalendarSelectListener listener) {
		CalendarPage[] pages = new CalendarPage[count];
		for (int i = 0; i < count; i++) {
			pages[i] = new CalendarPage(context, listener);
		}
		pages[0].reportMonth();
		return pages;
	}
}
