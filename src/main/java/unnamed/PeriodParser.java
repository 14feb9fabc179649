package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads a store's ISO 8601 period ("P7D", "P1W", "P1M", "P1Y", ...) as a number of days: a month is
 * 30 days and a year 365, as the billing products count them. Null, empty or unreadable text gives 0.
 */
public final class PeriodParser {
    private static final Pattern PERIOD = Pattern.compile("^P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?$");
    private final String period;

    public PeriodParser(String period) {
        this.period = period;
    }

    public int parse() {
        if (period == null) {
            return 0;
        }
        Matcher m = PERIOD.matcher(period.trim().toUpperCase());
        if (!m.matches()) {
            return 0;
        }
        return number(m.group(1)) * 365 + number(m.group(2)) * 30 + number(m.group(3)) * 7 + number(m.group(4));
    }

    private static int number(String group) {
        return group == null ? 0 : Integer.parseInt(group);
    }
}
