/*
 * Track selection fixed to one track of a group: the superclass receives a one-element track
 * array. The five-argument this__2 method ignores its arguments, and strictfp__3 always returns 0.
 * FSp and Yrq return the int and object given at construction, which the three-argument
 * constructor sets to 0 and null.
 */
package unnamed;

import java.util.List;

public final class FixedTrackSelection extends BaseTrackSelection {

  public final int yio;
  public final Object data;

  public FixedTrackSelection(BXi group, int track, int type) {
    this(group, track, type, 0, null);
  }

  @Override
  public int FSp() {
    return yio;
  }

  @Override
  public Object Yrq() {
    return data;
  }


  @Override
  public int strictfp__3() {
    return 0;
  }

  @Override
  public void this__2(
      long position, long bufferedDuration, long availableDuration, List<? extends ysw> list,
      LongCursor[] longCursors) {
  }

  public FixedTrackSelection(BXi group, int track, int type, int value,
      Object obj) {
    super(group, new int[]{track}, type);
    this.yio = value;
    this.data = obj;
  }
}
