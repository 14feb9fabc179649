/*
 * Static factory that builds the map view-mode use case from a view-mode holder and passes it
 * through ProvisionChecks.requireProvided.
 */
package unnamed;

public final class ChangeMapViewModeUseCaseFactory implements Provider2<ChangeMapViewModeUseCase> {
 public static ChangeMapViewModeUseCase createChangeMapViewModeUseCase(ViewModeHolder viewModeHolder) {
  return ProvisionChecks.requireProvided(FeatureFactory.createChangeMapViewModeUseCase(viewModeHolder));
 }
}
