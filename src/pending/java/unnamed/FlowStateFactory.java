package unnamed;

public final class FlowStateFactory implements ObjectProvider<MapController2> {
  /**
   * Returns the map controller built from the drive scale setting provider.
   */
  public static MapController2 createFlowState(Provider5<PoiDriveScaleSetting> poi) {
    return Providers.of(ComponentFactory5.provideMapController(poi));
  }
}
