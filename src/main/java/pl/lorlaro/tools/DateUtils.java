/*
 * Date helpers over java.util.Date, built on Calendar and Joda-Time in the JVM default time zone.
 * They truncate to the start or end of a day, count days or minutes between instants, shift dates
 * by days, format and parse with patterns from DateFormat constants, and list the days of a week
 * or month. The parse methods never throw ParseException: they log a warning and fall back to the
 * current time or to null. equalsDate and equalsDateTime reuse the difference methods, so a
 * whole-day or whole-minute difference of zero counts as equal.
 */
package pl.lorlaro.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Minutes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Klasa narzędziowa do operacji na dacie.
 */
public final class DateUtils {

	/**
	 * 86,400,000 ms, a fixed 24 hours; days around DST changes are an hour longer or shorter than
	 * this.
	 */
	public static final int ONE_DAY_LENGTH = 24 * 60 * 60 * 1000;
	public static final int ONE_DAY_LENGTH_IN_MINUTES = 24 * 60;

	protected static final Logger log = LoggerFactory.getLogger(DateUtils.class);

	private DateUtils() {
	}

    /**
     * Zwraca datę reprezentującą ostatnią chwilę danego dnia. 
     * Pozwala utworzyć przedział czasowy zaczynający się północą
     * od daty zadanej i kończący się milisekundę przed północą następego dnia.
     * 
     * @param date
     */
    public static Date midnightDate(final Date date) {
        
        // A null date throws NullPointerException here, unlike zeroDate.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        // The next day's midnight minus 1 ms, so a 23- or 25-hour DST day ends right too. Example:
        // 14:30 becomes 23:59:59.999 of the same day.
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return new Date(cal.getTimeInMillis() - 1);
    }
   
    public static Date zeroDate(final Date date) {
    	Calendar cal = Calendar.getInstance();
    	// For a null date the calendar stays at now, so the result is today's midnight.
    	if (date != null) { 
    		cal.setTime(date);
    	}
    	cal.set(Calendar.HOUR_OF_DAY, 0);
    	cal.set(Calendar.MINUTE, 0);
    	cal.set(Calendar.SECOND, 0);
    	cal.set(Calendar.MILLISECOND, 0);
    	return new Date(cal.getTimeInMillis());
    }
	
	/**
	 * Oblicza liczbę dni pozostałych od chwili obecnej do
	 * podanej daty docelowej.
	 * 
	 * @param date
	 *            data docelowa.
	 * @return
	 */
	public static long remainingDays(final Date date) {
        
        if (date == null) {
            return 0;
        }
 
        Date curDate = Calendar.getInstance().getTime();
   		// daysBetween counts complete days, so a target 36 hours ahead gives 1 and a past target
   		// gives a negative count.
   		Days days = Days.daysBetween(new DateTime(curDate), new DateTime(date));
        
        return days.getDays();
    }

    public static long remainingDaysIgnoreTime(final Date date) {
        
        if (date == null) {
            return 0;
        }
 
        Date curDate = Calendar.getInstance().getTime();
   		// LocalDate drops the time of day, so 23:59 today to 00:01 tomorrow counts as 1.
   		Days days = Days.daysBetween(new LocalDate(curDate), new LocalDate(date));
        
        return days.getDays();
    }

	public static long remainingDaysIgnoreTime(final Date source, final Date dest) {
	
		// Joda treats a null Date as now, so a null source or dest is measured from or to today.
		LocalDate fromDate = new LocalDate(source);
		LocalDate toDate = new LocalDate(dest);
		Days days = Days.daysBetween(fromDate, toDate);
		    
	    return days.getDays();	  
	}
	
	
	public static String formatDateTime(final Date date) {
	    String strFormat = null;
		if (date != null) {
            strFormat = formatDate(date, DateFormat.DATE_TIME);
        }
		return strFormat;
	}

	public static String formatDate(final Date date) {
	    String strFormat = null;
	    if (date != null) {
	        strFormat = formatDate(date, DateFormat.DATE);
	    }
	    return strFormat;
    }

	public static String formatDate(final Date date, final DateFormat dateFormat) {
	    // A new SimpleDateFormat per call means no instance is shared between threads. A null date
	    // is not checked here, so the wrappers above check it first.
	    return new SimpleDateFormat(dateFormat.getFormat()).format(date);
	}
	
	
    public static String formatShortTime(final Date date) {
        String strFormat = null;
        if (date != null) {
            strFormat = formatDate(date, DateFormat.SHORT_TIME);
        }
        return strFormat;
    }

    public static Date parseDateTime(final String date) {
		try {
		    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DateFormat.DATE_TIME.getFormat());
            // Unparseable text gives the current date-time, so the result alone does not show
            // whether parsing failed.
            return simpleDateFormat.parse(date);
		} catch (ParseException e) {
			log.warn("Error parsing datetime, default to current datetime", e);
			return new Date();
		}
    }
	
	public static Date parseDateShortTime(final String date) {
		try {
            return new SimpleDateFormat(DateFormat.DATE_SHORT_TIME.getFormat()).parse(date);
        } catch (ParseException e) {
            log.warn("Error parsing datetime, default to current datetime", e);
            return new Date();
        }
    }
	
	public static Date parseDate(final String date) {
		try {
		    // A null string skips parsing and, like unparseable text, ends with the current time.
		    if (date != null) return new SimpleDateFormat(DateFormat.DATE.getFormat()).parse(date);
		} catch (ParseException e) {
			log.warn("Error parsing date, default to current date", e);
		}
		return new Date();
	}

    public static Date parseDateNullable(final String date) {
        try {
            // Null input and unparseable text both give null; only unparseable text logs a
            // warning.
            return date == null
                    ? null
                    : new SimpleDateFormat(DateFormat.DATE.getFormat()).parse(date);
        } catch (ParseException e) {
            log.warn("Error parsing date, default to null", e);
        }
        return null;
    }

	public static long remainingDays(final Date source, final Date dest) {
	
		DateTime fromDate = new DateTime(source);
		DateTime toDate = new DateTime(dest);
		Days days = Days.daysBetween(fromDate, toDate);
		    
		    
	    return days.getDays();	    
    }

	
	public static int remainingMinutes(final Date source, final Date dest) {
		DateTime fromDate = new DateTime(source);
		DateTime toDate = new DateTime(dest);
		// Whole minutes, truncated toward zero: 90 seconds apart gives 1, and the reverse order
		// gives -1.
		Minutes minutes = Minutes.minutesBetween(fromDate, toDate);
		return minutes.getMinutes();
	}
	
	public static Date calculateDays(final Date date, final Long days) {
		// A null days throws NullPointerException on unboxing.
		return calculateDays(date, days.intValue());
	}
	
	public static Date calculateDays(final Date date, final Integer days) {	
		java.util.Date source = Calendar.getInstance().getTime();
		if (date != null) {
			source = date;
		}
		// The result is the start of the shifted day. Example: 14:30 on a Tuesday plus 2 gives
		// Thursday 00:00. A null date counts from today.
		LocalDate localDate = LocalDate.fromDateFields(source);
		DateTime localTime = localDate.plusDays(days).toDateTimeAtStartOfDay();

		return localTime.toDate();
	}
	
	/**
	 * Oblicza datę dodając wybraną liczbę dni, zachowując porę dnia.
	 * @param date
	 * @param days
	 * @return
	 */
	public static Date calculateDaysWithTime(final Date date, final Long days) {
		
		java.util.Date source;
		if (date != null) {
			source = date;
		} else {
			source = Calendar.getInstance().getTime();
		}
	
		DateTime dateTime = new DateTime(source);
		// plusDays keeps the wall-clock time across DST changes, so the shift can differ from days
		// times 24 hours.
		dateTime = dateTime.plusDays(days.intValue());
		
		return dateTime.toDate();
	}

	public static boolean equalsDate(final Date date1, final Date date2) {
		boolean result = false;
		// The same reference, including both null, counts as equal; exactly one null gives false.
		if (date1 == date2) {
			result = true;
			return result;
		}
		if (date1 != null && date2 != null) {  
			long days = remainingDaysIgnoreTime(date1, date2);
			if (days == 0) {
				result = true;
			}
		}
		return result;
	}
		
	public static boolean equalsDateTime(final Date date1, final Date date2) {
		boolean result = false;
		if (date1 == date2) {
			result = true;
			return result;
		}
		if (date1 != null && date2 != null) {  
			// Equal when less than one whole minute apart: 10:00:59 and 10:01:00 match, and so do
			// 10:00:00 and 10:00:59.
			long minutes = remainingMinutes(date1, date2);
			if (minutes == 0) {
				result = true;
			}
		}
		return result;
	}

	
	public static List<Date> daysInWeek(final Date date) {
		
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		cal1.setTime(date);
		cal2.setTime(date);
		
		// Monday starts the week whatever the default locale, so these are the Monday and Sunday of
		// date's Monday-to-Sunday week; every entry keeps the time of day of date.
		cal1.setFirstDayOfWeek(Calendar.MONDAY);
		cal2.setFirstDayOfWeek(Calendar.MONDAY);
		cal1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		cal2.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
		
		List<Date> dates = new ArrayList<Date>();
		// Both calendars keep the time of day of date, so the last step lands exactly on Sunday
		// and it is included, giving seven entries.
		while (cal1.compareTo(cal2) <= 0) {
		    dates.add(cal1.getTime());
		    cal1.add(Calendar.DAY_OF_YEAR, 1);
		}
		return dates;
	}
	
    public static List<Date> daysInMonth(final Date date) {
        
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date);
        cal2.setTime(date);
        
        // cal2 moves to the first of the next month and then back one day, landing on this month's
        // last day. With the shared time of day, the list holds one entry per day of the month.
        cal1.set(Calendar.DAY_OF_MONTH, 1);
        cal2.set(Calendar.DAY_OF_MONTH, 1);
        cal2.add(Calendar.MONTH, 1);
        cal2.add(Calendar.DAY_OF_MONTH, -1);
        
        List<Date> dates = new ArrayList<Date>();
        while (cal1.compareTo(cal2) <= 0) {
            dates.add(cal1.getTime());
            cal1.add(Calendar.DAY_OF_YEAR, 1);
        }
        return dates;
    }
}
