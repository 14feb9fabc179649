/*
 * Supplies the MapController2 made by ComponentFactory5 from the given provider, throwing if it is
 * null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class FlowStateFactory implements ObjectProvider<MapController2> {
  public static MapController2 createFlowState(Provider5<PoiDriveScaleSetting> poi) {
    return Preconditions.checkNotNullFromProvides(ComponentFactory5.provideMapController(poi));
  }
}
