/*
 * Answers window and period queries by passing each call, with the caller's Window or Period
 * object to fill, straight to the wrapped timeline, so an abstract subclass only overrides the
 * queries it wants to change. Index navigation honours the given repeat and shuffle arguments
 * exactly as the wrapped timeline does.
 */
package unnamed;

import androidx.media3.common.Timeline;

/**
 * A timeline that forwards most of its queries to a wrapped timeline.
 */
public abstract class ForwardingTimeline extends Timeline {

  /**
   * Every forwarded query reads this timeline, so the subclass changes behaviour only through the
   * methods it overrides.
   */
  public final Timeline timeline;

  public ForwardingTimeline(Timeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public int getWindowCount() {
    return timeline.getWindowCount();
  }

  @Override
  public int getLastWindowIndex(boolean shuffleModeEnabled) {
    return timeline.getLastWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getFirstWindowIndex(boolean shuffleModeEnabled) {
    return timeline.getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override
  public int getNextWindowIndex(
      int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public int getPreviousWindowIndex(
      int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
  }

  /**
   * The wrapped timeline fills and returns the Window object passed in, so the caller's instance
   * is reused.
   */
  @Override
  public Timeline.Window getWindow(int windowIndex, Timeline.Window window, long defaultPositionMs) {
    return timeline.getWindow(windowIndex, window, defaultPositionMs);
  }

  @Override
  public int getPeriodCount() {
    return timeline.getPeriodCount();
  }

  /**
   * setIds is passed through, so whether the period's ids are filled is decided by the wrapped
   * timeline.
   */
  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    return timeline.getPeriod(periodIndex, period, setIds);
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return timeline.getUidOfPeriod(periodIndex);
  }

  /**
   * equals, hashCode and getPeriodByUid are final and use Timeline's own versions, not the wrapped
   * one's.
   */
  @Override
  public final boolean equals(Object o) {
    return super.equals(o);
  }

  @Override
  public final int hashCode() {
    return super.hashCode();
  }

  /**
   * Timeline's own getPeriodByUid looks up the index with getIndexOfPeriod and then calls
   * getPeriod, so it still reaches the wrapped timeline through any subclass overrides of those
   * two methods.
   */
  @Override
  public final Timeline.Period getPeriodByUid(Object uid, Timeline.Period period) {
    return super.getPeriodByUid(uid, period);
  }

}
