/*
 * Config request that is always seekable, with a fixed start and a duration that defaults to 0.
 */
package unnamed;

public final class TimeRange implements ConfigRequest {
   public final long duration;
   public final long start;

   public TimeRange(long start) {
      this(start, 0L);
   }

   public TimeRange(long start, long duration) {
      this.start = start;
      this.duration = duration;
   }

   @Override
   public ConfigRequest.Result getResult(long windowStartTimeUs) {
      // The position uses the caller's window start rather than the stored start, paired with the
      // stored duration.
      return new ConfigRequest.Result(new PlaybackPosition(windowStartTimeUs, this.duration));
   }

   @Override
   public boolean isSeekable() {
      return true;
   }

   @Override
   public long getStart() {
      return this.start;
   }
}
