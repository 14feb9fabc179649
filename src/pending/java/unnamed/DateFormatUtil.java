/*
 * Static helpers that turn epoch-millisecond timestamps into localized text, using formats and
 * calendars from DateFormats and templates from DateFormatStrings. In formatLabel, formatSmart
 * picks a format by year, and the result is then optionally wrapped in resource templates.
 */
package unnamed;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /**
     * addedTo wraps first; addedBy then wraps that result and returns at once, so modifiedOn
     * applies only when addedBy is false. With addedTo and modifiedOn both true, the label is
     * wrapped twice.
     */
    public static String formatLabel(Context context, long timestamp, boolean addedTo, boolean addedBy, boolean modifiedOn) {
        String label = formatSmart(timestamp);
        if (addedTo) {
            label = String.format(context.getString(DateFormatStrings.WITH_PREFIX), label);
        }
        if (addedBy) {
            return String.format(context.getString(DateFormatStrings.WITH_FULL), label);
        }
        return modifiedOn ? String.format(context.getString(DateFormatStrings.WITH_SHORT), label) : label;
    }

    public static String formatSmart(long milliseconds) {
        // A timestamp in the current calendar year gets the date format; a timestamp in any other
        // year gets the time format.
        return isSameYear(milliseconds) ? formatDate(milliseconds) : formatTime(milliseconds);
    }

    public static String formatTime(long time) {
        return formatTimeLocale(time, Locale.getDefault());
    }

    public static String formatTimeLocale(long time, Locale locale) {
        return DateFormats.getTimeFormat(locale).format(new Date(time));
    }

    public static String formatDate(long date) {
        return formatDateLocale(date, Locale.getDefault());
    }

    public static String formatWeekday(Context context, int weekDay) {
        // Calendar field 1 is Calendar.YEAR, here and in isSameYear, so the argument is compared
        // with the current year.
        int currentYear = DateFormats.getCalendar().get(1);
        if (currentYear == weekDay) {
            return String.format(context.getString(DateFormatStrings.TODAY_WEEKDAY), Integer.valueOf(weekDay));
        }
        return String.format(context.getString(DateFormatStrings.WEEKDAY), Integer.valueOf(weekDay));
    }

    public static String formatDateLocale(long dates, Locale locale) {
        return DateFormats.getDateFormat(locale).format(new Date(dates));
    }

    public static String formatDateTime(long date) {
        return DateFormats.getDateTimeFormat(Locale.getDefault()).format(new Date(date));
    }

    public static boolean isSameYear(long milliseconds) {
        Calendar currentCalendar = DateFormats.getCalendar();
        Calendar calendar = DateFormats.getTempCalendar();
        calendar.setTimeInMillis(milliseconds);
        return currentCalendar.get(1) == calendar.get(1);
    }
}
