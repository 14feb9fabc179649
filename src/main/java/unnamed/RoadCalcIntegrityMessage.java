/*
 * A toast message whose text is built on each call by looking up two string resources and joining
 * them with a single space.
 */
package unnamed;

import pl.galnovex.common.AppBase;

public class RoadCalcIntegrityMessage extends ToastMessage {

  @Override public String getMessage() {
    return AppBase.getStringByResId(pl.galnovex.automapa.R.string.s_road_cant_start_calculate) + " " +
        AppBase.getStringByResId(pl.galnovex.automapa.R.string.s_incorrect_map_integrity);
  }
}
