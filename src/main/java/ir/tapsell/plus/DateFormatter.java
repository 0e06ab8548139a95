package ir.tapsell.plus;

import java.util.Calendar;
import java.util.Date;

/**
 * Formats a date as a Persian (Jalali) calendar date "yyyy/MM/dd" with zero-padded month and day,
 * e.g. 5 May 2025 gives "1404/02/15". The day is taken in the device's time zone.
 */
public final class DateFormatter {

    public static String format(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int gy = calendar.get(Calendar.YEAR);
        int gm = calendar.get(Calendar.MONTH) + 1;
        int gd = calendar.get(Calendar.DAY_OF_MONTH);
        // Days before each Gregorian month in a common year.
        int[] daysBefore = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        // The leap days are counted up to the current year when the date is past February.
        int gy2 = gm > 2 ? gy + 1 : gy;
        // Day count from a fixed origin that makes the Jalali arithmetic below work out; the 33-year
        // cycle holds 12053 days and each 4-year group 1461.
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBefore[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm;
        long jd;
        // The first six Jalali months have 31 days (186 in all), the rest 30 (Esfand 29 or 30).
        if (days < 186) {
            jm = 1 + days / 31;
            jd = 1 + days % 31;
        } else {
            jm = 7 + (days - 186) / 30;
            jd = 1 + (days - 186) % 30;
        }
        return jy + "/" + (jm < 10 ? "0" : "") + jm + "/" + (jd < 10 ? "0" : "") + jd;
    }
}
