/*
 * The shown month is held as its first day, so its week field is the column of day 1. The height
 * is split into 7 rows and the width into 7 columns, and onDraw and dateAt both use that grid. Row
 * 0 holds the weekday names, and day d sits in cell d - 1 + week of the rows below. A tap is
 * resolved on ACTION_UP through dateAt. CurrentDate supplies the starting month and today's date.
 */
package cn.belrotra.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One month as a grid: a row of weekday names (Sunday first), then six rows of seven days. Today is ringed, the
 * tapped day filled; a tap on a day of the month tells the listener.
 */
public class CalendarPage extends View {

	/**
	 * Sunday comes first, matching CalendarDate.week, where 0 is Sunday.
	 */
	private static final String[] WEEKDAYS = { "日", "一", "二", "三", "四", "五", "六" };
	/**
	 * One weekday row plus six week rows, enough for any month, since at most 6 + 31 = 37 of the
	 * 42 day cells are needed.
	 */
	private static final int ROWS = 7;

	private final CalendarSelectListener listener;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CalendarDate shownMonth;
	private CalendarDate selected;

	public CalendarPage(Context context, CalendarSelectListener listener) {
		super(context);
		this.listener = listener;
		shownMonth = new CalendarDate(CurrentDate.getYear(), CurrentDate.getMonth(), 1);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
		markPaint.setColor(Color.parseColor("#FBCF28"));
	}

	public void showMonth(CalendarDate month) {
		// Normalised to day 1 so that week gives the column offset of the month.
		shownMonth = new CalendarDate(month.year, month.month, 1);
		invalidate();
	}

	public CalendarDate getShownMonth() {
		return shownMonth;
	}

	/**
	 * showMonth does not call this, so the caller reports a month change itself.
	 */
	public void reportMonth() {
		listener.onMonthChanged(shownMonth);
	}

	/** The day of the shown month under the point, or null for the weekday row and days outside the month. */
	public CalendarDate dateAt(float x, float y) {
		// Guards the divisions below before the view has been laid out.
		if (getWidth() == 0 || getHeight() == 0) {
			return null;
		}
		int column = (int) (x * 7 / getWidth());
		// Subtracting 1 skips the weekday row.
		int row = (int) (y * ROWS / getHeight()) - 1;
		if (row < 0 || column < 0 || column > 6) {
			return null;
		}
		// When the month starts on a Wednesday (week 3), row 0 column 5 gives 0 + 5 - 3 + 1 = 3.
		int day = row * 7 + column - shownMonth.week + 1;
		if (day < 1 || day > shownMonth.daysInMonth()) {
			return null;
		}
		return new CalendarDate(shownMonth.year, shownMonth.month, day);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the lift selects a day; returning true keeps the whole gesture coming to this view.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			CalendarDate date = dateAt(event.getX(), event.getY());
			if (date != null) {
				selected = date;
				invalidate();
				listener.onDateSelected(date);
			}
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cellWidth = getWidth() / 7f;
		float cellHeight = getHeight() / (float) ROWS;
		// ascent is negative, so this centres the text vertically within a cell.
		float baseline = (cellHeight - textPaint.ascent() - textPaint.descent()) / 2;
		textPaint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEKDAYS[i], cellWidth * (i + 0.5f), baseline, textPaint);
		}
		CalendarDate today = new CalendarDate(CurrentDate.getYear(), CurrentDate.getMonth(), CurrentDate.getDay());
		float radius = Math.min(cellWidth, cellHeight) * 0.4f;
		for (int day = 1; day <= shownMonth.daysInMonth(); day++) {
			// With week 3, day 10 is in cell 12, which is column 5 of the second day row, so its
			// top is cellHeight * 2.
			int cell = day - 1 + shownMonth.week;
			float cx = cellWidth * (cell % 7 + 0.5f);
			float top = cellHeight * (cell / 7 + 1);
			CalendarDate date = new CalendarDate(shownMonth.year, shownMonth.month, day);
			// A selected day is filled, even when it is also today, and the ring is then not
			// drawn.
			if (date.sameDay(selected)) {
				markPaint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(cx, top + cellHeight / 2, radius, markPaint);
			} else if (date.sameDay(today)) {
				markPaint.setStyle(Paint.Style.STROKE);
				canvas.drawCircle(cx, top + cellHeight / 2, radius, markPaint);
			}
			textPaint.setColor(Color.BLACK);
			canvas.drawText(String.valueOf(day), cx, top + baseline, textPaint);
		}
	}
}
