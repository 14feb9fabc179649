/*
 * Formats a stored epoch-millisecond time as hours and minutes, in 24-hour or 12-hour style.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter2 {
    public long timeMillis;
    public boolean use24Hour;

    public TimeFormatter2(boolean use24Hour, long timeMillis) {
        this.timeMillis = timeMillis;
        this.use24Hour = use24Hour;
    }

    public String format3() {
        // hh has no AM/PM marker, so 13:05 and 01:05 both print 01:05.
        String format = this.use24Hour ? "HH:mm" : "hh:mm";
        return new SimpleDateFormat(format, Locale.US).format(Long.valueOf(this.timeMillis));
    }
}
