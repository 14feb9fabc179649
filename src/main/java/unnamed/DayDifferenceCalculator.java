package unnamed;

import java.util.Calendar;
import java.util.Date;

public class DayDifferenceCalculator {
    public static volatile DayDifferenceCalculator instance;

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static DayDifferenceCalculator getInstance() {
        if (instance == null) {
            synchronized (DayDifferenceCalculator.class) {
                if (instance == null) {
                    instance = new DayDifferenceCalculator();
                }
            }
        }
        return instance;
    }

    /**
     * Calculates the difference in whole days between two dates.
     * 
     * <p>
     * The calendar date of each input is taken in the default time zone and converted to UTC midnight milliseconds; the difference in
     * milliseconds is then converted to days.
     * </p>
     * 
     * @param date1 The first date
     * @param date2 The second date
     * @return The difference in days between date1 and date2
     */
    public int daysBetween(Date date1, Date date2) {
        // Transform the input dates into UTC milliseconds.
        long utcDate1 = toUtcDayMillis(date1);
        long utcDate2 = toUtcDayMillis(date2);

        // Calculate the difference in milliseconds and convert it to days.
        long diff = utcDate2 - utcDate1;
        // Both values are UTC midnights, so the difference is a whole number of 86,400,000 ms
        // days, e.g. 172,800,000 gives 2. The result is negative when date2 is earlier.
        int daysDifference = (int) (diff / (1000 * 60 * 60 * 24));

        return daysDifference;
    }

    public final long toUtcDayMillis(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Date.UTC expects the year minus 1900; time of day is dropped, so only the calendar date
        // counts.
        return Date.UTC(calendar.get(Calendar.YEAR) - 1900, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    }
}
