/*
 * Date helpers: parse a license date string with a fallback, find the last second of a day in
 * Warsaw time, shift dates by whole UTC days, and parse integers with a default. The lazily
 * created singleton holds no state of its own.
 */
package unnamed;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    public static DateUtils instance;

    public static DateUtils getInstance() {
        if (instance == null) {
            instance = new DateUtils();
        }

        return instance;
    }

    /**
     * Null text, unparsable text or an ArrayIndexOutOfBoundsException from the shared format all
     * give 1095 days before today, at UTC midnight as addDays computes it.
     */
    public Date parseDate(String text) {
        Date date = null;

        try {
            if (text != null) {
                date = LicenseManager.getDateFormat()
                        .parse(text);
            }
        } catch (ArrayIndexOutOfBoundsException | ParseException e) {
            // ignored
        }

        if (date == null) {
            date = addDaysToNow(-1095);
        }

        return date;
    }

    /**
     * With addMillis, days are added as 24-hour blocks and the result falls back to the end of the
     * previous day, e.g. 10 March 14:00 with days 1 gives 10 March 23:59:59. Without it, days+1
     * calendar days are added first, e.g. 10 March 14:00 with days 0 also gives 10 March 23:59:59.
     * Milliseconds are not cleared. A null date gives one day before now.
     */
    public Date endOfDay(Date date, int days, boolean addMillis) {
        if (date != null) {
            long time = date.getTime();
            if (addMillis) {
                time = time + (days * 24L * 3600 * 1000);
            }

            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Warsaw"));
            calendar.setTimeInMillis(time);
            if (!addMillis) {
                calendar.add(Calendar.DAY_OF_MONTH, days + 1);
            }

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.add(Calendar.SECOND, -1);
            return new Date(calendar.getTimeInMillis());
        }

        return addDaysToNow(-1);
    }

    public Date addDaysToNow(int days) {
        return addDays(new Date(), days);
    }

    /**
     * Null or non-numeric text gives -1, the same value as a parsed "-1".
     */
    public int parseIntOrDefault(String text) {
        int value = -1;
        try {
            if (text != null) {
                value = Integer.parseInt(text);
            }
        } catch (NumberFormatException e) {
            // falls back to -1
        }
        return value;
    }

    /**
     * Integer division drops the time of day in UTC, then the shifted day count is turned back
     * into UTC midnight.
     */
    public Date addDays(Date date, int days) {
        long dayNumber = (date.getTime() / 86400000);
        dayNumber += days;
        return new Date(dayNumber * 86400000);
    }
}
