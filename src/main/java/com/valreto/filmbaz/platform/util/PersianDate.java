/*
 * Converts a Joda LocalDateTime to a Jalali year, month and day once, in the constructor, and
 * formats them on request. The time of day is ignored.
 */
package com.valreto.filmbaz.platform.util;

import org.joda.time.LocalDateTime;

import java.util.Locale;

/**
 * Converts a Gregorian date into the Jalali (Shamsi) calendar.
 */
public class PersianDate {

    /**
     * Cumulative days before each Gregorian month in a common year. Index 2 (March) holds 31 + 28
     * = 59, and a leap February is added through the gy2 terms.
     */
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private final int year;
    private final int month;
    private final int day;

    public PersianDate(LocalDateTime dateTime) {
        int gy = dateTime.getYear();
        int gm = dateTime.getMonthOfYear();
        int gd = dateTime.getDayOfMonth();

        // Days counted from a fixed origin; the 33-year (12053-day) and 4-year (1461-day) Jalali
        // leap cycles then give the year, and the rest gives the month and day.
        int gy2 = gm > 2 ? gy + 1 : gy;
        // gy2 is gy + 1 from March on, so the current year's leap day enters the count only after
        // February.
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400
                + gd + DAYS_BEFORE_MONTH[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        // days is now 0 to 1460 within a 4-year block whose first year has 366 days. Past 365, one
        // day is taken off before splitting the rest into 365-day years.
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        year = jy;
        // The first six months have 31 days, the next five 30, and Esfand 29 or 30.
        if (days < 186) {
            month = 1 + days / 31;
            day = 1 + days % 31;
        } else {
            month = 7 + (days - 186) / 30;
            day = 1 + (days - 186) % 30;
        }
    }

    /**
     * For example "1405/09/24".
     */
    public String getShamsiDate() {
        // Locale.US keeps ASCII digits, and the zero padding always gives a two-digit month and
        // day.
        return String.format(Locale.US, "%04d/%02d/%02d", year, month, day);
    }
}
