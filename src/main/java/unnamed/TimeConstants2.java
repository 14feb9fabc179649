/*
 * Holds one day in milliseconds, 86 400 000, computed via TimeUnit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConstants2 {

    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
}
