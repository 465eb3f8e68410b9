/*
 * Saves the picked date on SupplementActivity and shows it as year-month-day in the birthday view.
 */
package cn.belrotra.controller;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * 生日修改事件
 * 
 */
class SupplementDateSetListener implements DatePickerDialog.OnDateSetListener {

	final SupplementActivity activity;

	SupplementDateSetListener(SupplementActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.year = year;
		activity.month = monthOfYear;
		activity.day = dayOfMonth;
		// 显示日期
		String smonth = "" + (monthOfYear + 1);
		String sday = "" + (dayOfMonth);
		if (smonth.length() == 1) {
			smonth = "0" + (monthOfYear + 1);
		}
		if (sday.length() == 1) {
			sday = "0" + (dayOfMonth);
		}
		activity.birthdayView.setText(year + "-" + smonth + "-" + sday);
	}

}
