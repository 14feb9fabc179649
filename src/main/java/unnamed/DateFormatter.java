/*
 * Formats dates with a pattern and builds underscore-separated timestamps from the current time.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
  public static String format2(String pattern, Date date) {
    // A new SimpleDateFormat is built on every call, so no formatter instance is shared between
    // calls or threads.
    SimpleDateFormat sdf = new SimpleDateFormat(pattern);
    return sdf.format(date);
  }

  public static final CharSequence currentTimestamp() {
    // Year first, with 24-hour time and every field separated by underscores, which sorts well as
    // a name.
    return format2("yyyy_MM_dd_HH_mm_ss", new Date());
  }
}
