package cn.belrotra.view.calendar;

/** Told by the calendar pages of a tapped day and of the month now shown. */
public interface CalendarSelectListener {
	void onDateSelected(CalendarDate date);

	void onPageChanged(int pageIndex);

	void onMonthChanged(CalendarDate month);
}
