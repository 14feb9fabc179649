/*
 * Holds an instant in epoch milliseconds and a time zone, either of which may be null, and turns
 * them into a Calendar. EMPTY has both null. getCalendar uses the stored zone, while
 * createCalendar takes any zone.
 */
package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

public class ZonedTimestamp {

  public static final ZonedTimestamp EMPTY = new ZonedTimestamp(null, null);

  public final Long millis;
  public final TimeZone timeZone;

  public ZonedTimestamp(final Long millis, final TimeZone timeZone) {
    this.millis = millis;
    this.timeZone = timeZone;
  }

  public static ZonedTimestamp empty() {
    return EMPTY;
  }

  public Calendar getCalendar() {
    return createCalendar(timeZone);
  }

  public Calendar createCalendar(final TimeZone timeZone) {
    final Calendar calendar;
    // A null zone falls back to the default zone from Calendar.getInstance().
    if (timeZone == null) {
      calendar = Calendar.getInstance();
    } else {
      calendar = Calendar.getInstance(timeZone);
    }
    // With null millis, the calendar keeps the current time set by getInstance.
    if (millis != null) {
      calendar.setTimeInMillis(millis);
    }
    return calendar;
  }

}
