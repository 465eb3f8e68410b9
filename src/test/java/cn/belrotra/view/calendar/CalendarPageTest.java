package cn.belrotra.view.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarPageTest {

	private CalendarDate reported;

	private final CalendarSelectListener listener = new CalendarSelectListener() {
		@Override
		public void onDateSelected(CalendarDate date) {
		}

		@Override
		public void onPageChanged(int pageIndex) {
		}

		@Override
		public void onMonthChanged(CalendarDate month) {
			reported = month;
		}
	};

	@Test
	public void aMonthPageStartsItsDaysUnderTheWeekdayOfTheFirst() {
		CalendarPage page = new CalendarPage(RuntimeEnvironment.getApplication(), listener);
		page.showMonth(new CalendarDate(2026, 12, 1));
		page.layout(0, 0, 700, 700);

		assertNull("weekday row", page.dateAt(250, 50));
		assertNull("before the 1st (a Tuesday)", page.dateAt(150, 150));
		CalendarDate first = page.dateAt(250, 150);
		assertEquals(1, first.day);
		assertEquals(2, first.week);
		assertEquals(31, page.dateAt(450, 550).day);
		assertNull("after the 31st", page.dateAt(550, 550));
	}

	@Test
	public void turningThePagerMovesTheMonthByThePagesTurned() {
		CalendarPage[] pages = new CalendarPageBuilder().buildPages(RuntimeEnvironment.getApplication(), 24, listener);
		pages[498 % 24].showMonth(new CalendarDate(2026, 12, 1));
		CalendarViewPagerLisenter pagerListener = new CalendarViewPagerLisenter(new CustomViewPagerAdapter<CalendarPage>(pages));
		pagerListener.onPageScrolled(498, 0, 0);
		assertEquals(1, pages[499 % 24].getShownMonth().month);

		pagerListener.onPageSelected(499);
		assertEquals(2027, reported.year);
		assertEquals(1, reported.month);
		pagerListener.onPageSelected(497);
		assertEquals(11, reported.month);
		assertEquals(2026, reported.year);
	}
}
