/*
 * Parses with a fixed US pattern, so the stored form never depends on locale, then formats in the
 * device's default locale.
 */
package com.landalia.plugincommonbase.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns a stored yyyy-MM-dd date into the locale's medium date for display.
 */
public class DateFormatter {

    /**
     * Throws ParseException for a string that is not yyyy-MM-dd.
     */
    public static String formatDate(String date) throws ParseException {
        // SimpleDateFormat is lenient by default, so an out-of-range day or month rolls over
        // instead of failing.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
    }
}
