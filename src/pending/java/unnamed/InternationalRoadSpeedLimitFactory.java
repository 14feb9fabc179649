/*
 * Creates the international road speed limit view model from the inherited config, owner and
 * preference.
 */
package unnamed;

public class InternationalRoadSpeedLimitFactory extends BoundSourceNode<RoadSpeedInternationalPreference> {

  public InternationalRoadSpeedLimitFactory(ProviderRegistry webService, ResourceAccessor resolverStub, RoadSpeedInternationalPreference prefs) {
    super(webService, resolverStub, prefs);
  }

  @Override public <T extends BaseViewModel> T viewModel(Class<T> modelClass) {
    // Accepts InternationalRoadSpeedLimit or any of its supertypes; any other class throws
    // IllegalArgumentException.
    if (modelClass.isAssignableFrom(InternationalRoadSpeedLimit.class)) {
      return (T) new InternationalRoadSpeedLimit(config, owner, preference);
    } else {
      throw new IllegalArgumentException("Wrong view model");
    }
  }
}
