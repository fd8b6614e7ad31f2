package ir.lornelix.core.utils;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A Gregorian calendar that also tells a date in the Solar Hijri (Jalali) calendar, whose year
 * starts at the March equinox. Leap years follow the 33-year cycles between the break years
 * below.
 */
public class JalaliCalendar extends GregorianCalendar {

    /**
     * Must stay ascending, since the loop stops at the first break after the year.
     */
    private static final int[] BREAKS = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060,
            2097, 2192, 2262, 2324, 2394, 2456, 3178};

    /**
     * The Jalali date of that instant in this calendar's time zone, as yyyy/MM/dd.
     */
    public String getJalaliDate(Date date) {
        // A separate calendar in this one's zone, so reading the date leaves this calendar's own
        // fields alone.
        GregorianCalendar gregorian = new GregorianCalendar(getTimeZone());
        gregorian.setTime(date);
        int gy = gregorian.get(YEAR);
        // The Jalali year that starts in March of this Gregorian year, e.g. 2024 gives 1403.
        int jy = gy - 621;
        int[] leapAndMarch = leapAndMarch(jy);
        // Days since the 1st of Farvardin that falls in this Gregorian year.
        int k = dayNumber(gy, gregorian.get(MONTH) + 1, gregorian.get(DAY_OF_MONTH)) - dayNumber(gy, 3, leapAndMarch[1]);
        // The first six months have 31 days, so days 0 to 185 fall in them; k of 40 gives month 2,
        // day 10.
        if (k >= 0 && k <= 185) {
            return String.format(Locale.US, "%04d/%02d/%02d", jy, 1 + k / 31, k % 31 + 1);
        }
        if (k >= 0) {
            // Months 7 onward have 30 days, counted from day 186.
            k -= 186;
        } else {
            // Before the 1st of Farvardin the date lies in the year before; k of -1 becomes day 30
            // of month 12 when that year was leap, else day 29.
            jy--;
            k += leapAndMarch[0] == 1 ? 180 : 179;
        }
        return String.format(Locale.US, "%04d/%02d/%02d", jy, 7 + k / 30, k % 30 + 1);
    }

    /**
     * For a Jalali year: the years since its last leap year (0 when it is leap itself), and the
     * day of March on which it starts.
     */
    private static int[] leapAndMarch(int jy) {
        int leapJ = -14;
        int jp = BREAKS[0];
        int jump = 0;
        for (int i = 1; i < BREAKS.length; i++) {
            jump = BREAKS[i] - jp;
            if (jy < BREAKS[i]) {
                break;
            }
            // Each full 33-year span adds 8 leap years, plus one for every four of the remaining
            // years.
            leapJ += jump / 33 * 8 + jump % 33 / 4;
            jp = BREAKS[i];
        }
        int n = jy - jp;
        leapJ += n / 33 * 8 + (n % 33 + 3) / 4;
        if (jump % 33 == 4 && jump - n == 4) {
            leapJ++;
        }
        int gy = jy + 621;
        int leapG = gy / 4 - (gy / 100 + 1) * 3 / 4 - 150;
        if (jump - n < 6) {
            n = n - jump + (jump + 4) / 33 * 33;
        }
        int leap = ((n + 1) % 33 - 1) % 4;
        return new int[]{leap == -1 ? 4 : leap, 20 + leapJ - leapG};
    }

    /**
     * The Julian day number of a Gregorian date.
     */
    private static int dayNumber(int gy, int gm, int gd) {
        // Division truncates toward zero, so (gm - 8) / 6 is -1 only for January and February,
        // counting them with the year before.
        int d = (gy + (gm - 8) / 6 + 100100) * 1461 / 4 + (153 * ((gm + 9) % 12) + 2) / 5 + gd - 34840408;
        return d - (gy + 100100 + (gm - 8) / 6) / 100 * 3 / 4 + 752;
    }
}
