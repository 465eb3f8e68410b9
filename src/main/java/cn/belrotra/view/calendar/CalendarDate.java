package cn.belrotra.view.calendar;

import java.util.Calendar;

/** A day: month is 1-based, week runs 0 = Sunday to 6 = Saturday. */
public class CalendarDate {

	public int year;
	public int month;
	public int day;
	public int week;

	public CalendarDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, day);
		this.year = calendar.get(Calendar.YEAR);
		this.month = calendar.get(Calendar.MONTH) + 1;
		this.day = calendar.get(Calendar.DAY_OF_MONTH);
		this.week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	/** The first day of the month that lies the given number of months after this one. */
	public CalendarDate plusMonths(int months) {
		return new CalendarDate(year, month + months, 1);
	}

	public int daysInMonth() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public boolean sameDay(CalendarDate other) {
		return other != null && other.year == year && other.month == month && other.day == day;
	}
}
