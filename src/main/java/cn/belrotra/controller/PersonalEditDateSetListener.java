/*
 * Stores a picked birthday on PersonalEditAcitvity and shows it as year-month-day, with the month
 * and day padded to two digits.
 */
package cn.belrotra.controller;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 日期选择回调函数。
 */
class PersonalEditDateSetListener implements DatePickerDialog.OnDateSetListener {

	private final PersonalEditAcitvity activity;

	PersonalEditDateSetListener(PersonalEditAcitvity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		this.activity.birthYear = year;
		// The month is kept zero-based, as the picker gives it, which matches the Calendar.MONTH
		// value stored when the profile loads.
		this.activity.birthMonth = monthOfYear;
		this.activity.birthDay = dayOfMonth;
		String str_month = "" + (monthOfYear + 1);
		String str_day = "" + dayOfMonth;
		// Padding example: monthOfYear 2 gives "03" and dayOfMonth 5 gives "05", while dayOfMonth
		// 12 stays "12".
		if (str_month.length() == 1) {
			str_month = "0" + (monthOfYear + 1);
		}
		if (str_day.length() == 1) {
			str_day = "0" + dayOfMonth;
		}
		this.activity.birthdayText.setText(new StringBuilder().append(year)
			.append("-")
			.append(str_month)
			.append("-")
			.append(str_day)
			.toString());
	}

}
