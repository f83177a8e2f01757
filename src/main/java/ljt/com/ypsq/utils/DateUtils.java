/*
 * Formats times as text using Locale.CHINA patterns and the device's default time zone. getTime
 * formats an epoch-millisecond value as dotted year.month.day. getFetureDate formats today plus a
 * number of days in dashed form.
 */
package ljt.com.ypsq.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    //毫秒 -> yyyy.MM.dd
    public static String getTime(long millis) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(millis));
    }

    //今天之后第days天 yyyy-MM-dd
    public static String getFetureDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries over month and year boundaries: days=1 on the last day of
        // December gives January 1 of the next year. Negative values go back in time.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
