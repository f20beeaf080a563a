/*
 * Checks DateUtils in the default time zone: formatting and parsing, fallbacks for text that is no
 * date, listing a week or month, differences in days and minutes, moving by days, day bounds and
 * equality.
 */
package pl.lorlaro.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class DateUtilsTest {

	/**
	 * Takes the month as 1 to 12 and shifts it to the 0-based Calendar month; milliseconds stay 0.
	 */
	private static Date date(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month - 1, day, hour, minute, second).getTime();
	}

	@Test
	public void formatsAndParsesBack() {
		Date now = new Date();
		Date noon = date(2024, 2, 29, 14, 5, 30);

		// Compared in whole seconds, as the DATE_TIME pattern drops milliseconds.
		assertEquals(now.getTime() / 1000, DateUtils.parseDateTime(DateUtils.formatDateTime(now)).getTime() / 1000);
		assertEquals("14:05", DateUtils.formatShortTime(noon));
		assertEquals("2024-02-29", DateUtils.formatDate(noon));
		assertEquals(date(2024, 2, 29, 14, 5, 0), DateUtils.parseDateShortTime("2024-02-29 14:05"));
		assertEquals(date(2024, 2, 29, 0, 0, 0), DateUtils.parseDateNullable("2024-02-29"));
	}

	@Test
	public void textThatIsNoDateFallsBack() {
		assertNull(DateUtils.parseDateNullable("no date"));
		// parseDate falls back to a date on the current day, which is checked by day only.
		assertTrue(DateUtils.equalsDate(new Date(), DateUtils.parseDate("no date")));
	}

	@Test
	public void daysInWeekRunMondayToSundayWhateverTheLocale() {
		Locale locale = Locale.getDefault();
		// US weeks start on Sunday, so a Monday first day shows the week does not follow the
		// locale; the finally restores the locale for other tests.
		Locale.setDefault(Locale.US);
		try {
			List<Date> days = DateUtils.daysInWeek(date(2024, 5, 15, 10, 0, 0));

			assertEquals(7, days.size());
			// 15 May 2024 is a Wednesday, so the list runs from 13 to 19 May and keeps 10:00.
			assertEquals(date(2024, 5, 13, 10, 0, 0), days.get(0));
			assertEquals(date(2024, 5, 19, 10, 0, 0), days.get(6));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void daysInMonthOfLeapFebruary() {
		List<Date> days = DateUtils.daysInMonth(date(2024, 2, 10, 8, 0, 0));

		// 2024 is a leap year, so February has 29 entries, each at the input's 08:00.
		assertEquals(29, days.size());
		assertEquals(date(2024, 2, 29, 8, 0, 0), days.get(28));
	}

	@Test
	public void remainingDaysAndMinutes() {
		Date evening = date(2024, 2, 10, 23, 0, 0);

		// 47 hours ahead is one whole day and 47 hours back is -1, so partial days are dropped
		// toward zero.
		assertEquals(1, DateUtils.remainingDays(evening, date(2024, 2, 12, 22, 0, 0)));
		assertEquals(-1, DateUtils.remainingDays(evening, date(2024, 2, 9, 0, 0, 0)));
		// 23:00 to 01:00 on the next day counts 1 when time is ignored.
		assertEquals(1, DateUtils.remainingDaysIgnoreTime(evening, date(2024, 2, 11, 1, 0, 0)));
		// 59 seconds is 0 minutes; 2 minutes back is -2.
		assertEquals(0, DateUtils.remainingMinutes(evening, date(2024, 2, 10, 23, 0, 59)));
		assertEquals(-2, DateUtils.remainingMinutes(evening, date(2024, 2, 10, 22, 58, 0)));
	}

	@Test
	public void calculateDaysWithAndWithoutTime() {
		Date evening = date(2024, 2, 28, 23, 0, 0);

		// 28 February plus 2 days reaches 1 March in a leap year; calculateDays resets the time to
		// 00:00, while the WithTime form keeps 23:00.
		assertEquals(date(2024, 3, 1, 0, 0, 0), DateUtils.calculateDays(evening, 2L));
		assertEquals(date(2024, 3, 1, 23, 0, 0), DateUtils.calculateDaysWithTime(evening, 2L));
	}

	@Test
	public void zeroAndMidnightBoundTheDay() {
		Date afternoon = date(2024, 2, 10, 14, 30, 0);
		Calendar last = new GregorianCalendar(2024, 1, 10, 23, 59, 59);
		last.set(Calendar.MILLISECOND, 999);

		assertEquals(date(2024, 2, 10, 0, 0, 0), DateUtils.zeroDate(afternoon));
		assertEquals(last.getTime(), DateUtils.midnightDate(afternoon));
	}

	@Test
	public void midnightDateEndsADaylightSavingDayAtItsLastMillisecond() {
		TimeZone zone = TimeZone.getDefault();
		// On 31 March 2024 Warsaw skips an hour, so that day is 23 hours long; the expected end is
		// built inside the try, after the zone is set.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Warsaw"));
		try {
			Calendar last = new GregorianCalendar(2024, 2, 31, 23, 59, 59);
			last.set(Calendar.MILLISECOND, 999);

			assertEquals(last.getTime(), DateUtils.midnightDate(date(2024, 3, 31, 14, 30, 0)));
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	@Test
	public void equalsDateAndDateTime() {
		Date evening = date(2024, 2, 10, 23, 0, 0);

		assertTrue(DateUtils.equalsDate(evening, date(2024, 2, 10, 1, 0, 0)));
		assertFalse(DateUtils.equalsDate(evening, date(2024, 2, 11, 1, 0, 0)));
		assertTrue(DateUtils.equalsDate(null, null));
		assertFalse(DateUtils.equalsDate(evening, null));
		// 59 seconds apart counts as equal, but 2 minutes apart does not.
		assertTrue(DateUtils.equalsDateTime(evening, date(2024, 2, 10, 22, 59, 1)));
		assertFalse(DateUtils.equalsDateTime(evening, date(2024, 2, 10, 23, 2, 0)));
	}
}
