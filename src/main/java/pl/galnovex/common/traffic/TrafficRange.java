/*
 * Traffic data ranges in meters, each with a label read from a string-array resource at the
 * constant's own index, from 0 for DISABLED to 3 for BIG.
 */
package pl.galnovex.common.traffic;

import pl.galnovex.automapa.R;
import pl.galnovex.common.AppBase;

public enum TrafficRange {
  DISABLED(0) {
    @Override
    public String getScopeLabel() {
      return getScopeEntry(0);
    }
  },
  /**
   * 50000 meters is 50 km, and each larger step adds another 50 km.
   */
  SMALL(50000) {
    @Override
    public String getScopeLabel() {
      return getScopeEntry(1);
    }
  },
  MEDIUM(100000) {
    @Override
    public String getScopeLabel() {
      return getScopeEntry(2);
    }
  },
  BIG(150000) {
    @Override
    public String getScopeLabel() {
      return getScopeEntry(3);
    }
  };

  private final int rangeMeters;

  private TrafficRange(int rangeMeters) {this.rangeMeters = rangeMeters;}

  public int getRangeMeters() {
    return rangeMeters;
  }

  public abstract String getScopeLabel();

  /**
   * Reads the array again on each call. The array needs at least four entries, since BIG asks for
   * index 3; a shorter array throws ArrayIndexOutOfBoundsException.
   */
  public String getScopeEntry(int position) {
    return AppBase.getAppCtx()
                  .getResources()
                  .getStringArray(R.array.settings_traffic_get_livedrive_data_scope_entry_values)[position];
  }
}
