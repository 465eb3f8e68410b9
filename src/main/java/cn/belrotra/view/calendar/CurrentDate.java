package cn.belrotra.view.calendar;

import java.util.Calendar;

/** Today's date; the month is 1-based, the weekday is Calendar.DAY_OF_WEEK (1 = Sunday). */
public class CurrentDate {

	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	public static int getMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	public static int getWeekday() {
		return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
	}
}
