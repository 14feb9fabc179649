/*
 * Reads elapsed realtime in nanoseconds, counting deep sleep, and converts it with
 * TimestampNs.fromRaw.
 */
package unnamed;

import android.os.SystemClock;

public final class RealtimeClock implements ClockSource {
   @Override
   public long getMillis() {
      return TimestampNs.fromRaw(SystemClock.elapsedRealtimeNanos());
   }
}
