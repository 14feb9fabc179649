package unnamed;

/**
 * A timeline that forwards most of its queries to a wrapped timeline.
 */
public abstract class ForwardingTimeline extends Timeline {

  /**
   * Every overridable query is passed to this timeline, so subclasses override only what they
   * change.
   */
  public final Timeline timeline;

  public ForwardingTimeline(Timeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public int yio() {
    return timeline.yio();
  }

  @Override
  public int gGv(boolean shuffleModeEnabled) {
    return timeline.gGv(shuffleModeEnabled);
  }

  @Override
  public int jnn(boolean shuffleModeEnabled) {
    return timeline.jnn(shuffleModeEnabled);
  }

  @Override
  public int instanceof__3(
      int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.instanceof__3(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public int yQi(
      int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.yQi(windowIndex, repeatMode, shuffleModeEnabled);
  }

  /**
   * Arguments go through unchanged, and the wrapped timeline's result is returned as is.
   */
  @Override
  public Timeline.jnn default__2(int windowIndex, Timeline.jnn window, long defaultPositionMs) {
    return timeline.default__2(windowIndex, window, defaultPositionMs);
  }

  @Override
  public int zxl() {
    return timeline.zxl();
  }

  @Override
  public Timeline.hSp strictfp__3(int periodIndex, Timeline.hSp period, boolean setIds) {
    return timeline.strictfp__3(periodIndex, period, setIds);
  }

  @Override
  public int hSp(Object uid) {
    return timeline.hSp(uid);
  }

  @Override
  public Object this__2(int periodIndex) {
    return timeline.this__2(periodIndex);
  }

  /**
   * equals, hashCode and volatile__3 are final and use Timeline's own versions, not the wrapped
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

  @Override
  public final Timeline.hSp volatile__3(Object uid, Timeline.hSp period) {
    return super.volatile__3(uid, period);
  }

}
