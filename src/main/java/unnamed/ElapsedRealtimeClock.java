/*
 * Time source giving milliseconds since boot, deep sleep included, from
 * SystemClock.elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements TimeSource {

  @Override
  public long getTime() {
    return SystemClock.elapsedRealtime();
  }
}
