/*
 * Converts fixed Gregorian dates to zero-padded Jalali year/month/day strings through
 * JalaliCalendar.getJalaliDate. The dates cover both sides of a new year and of the change from
 * 31-day to 30-day months.
 */
package ir.lornelix.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class JalaliCalendarTest {

    private String jalali(int year, int month, int day) {
        JalaliCalendar calendar = new JalaliCalendar();
        // Both calendars use UTC and the time is set to noon, so no zone offset can move the
        // instant into a neighbouring day.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        GregorianCalendar gregorian = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        gregorian.clear();
        // GregorianCalendar counts months from 0, hence month - 1. clear() first zeroes the
        // seconds and milliseconds.
        gregorian.set(year, month - 1, day, 12, 0);
        return calendar.getJalaliDate(gregorian.getTime());
    }

    @Test
    public void convertsKnownDates() {
        assertEquals("1405/09/21", jalali(2026, 12, 12));
        assertEquals("1404/01/01", jalali(2025, 3, 21));
        assertEquals("1403/06/31", jalali(2024, 9, 21));
        assertEquals("1403/07/01", jalali(2024, 9, 22));
        // 2024-03-19 is the last day of 1402, whose Esfand has 29 days, and the next day starts
        // 1403.
        assertEquals("1402/12/29", jalali(2024, 3, 19));
    }

    @Test
    public void lastDayOfALeapYearIsTheThirtiethOfEsfand() {
        // 1403 and 1399 are leap years, so their Esfand has a 30th day on the eve of the new year.
        assertEquals("1403/12/30", jalali(2025, 3, 20));
        assertEquals("1399/12/30", jalali(2021, 3, 20));
    }
}
