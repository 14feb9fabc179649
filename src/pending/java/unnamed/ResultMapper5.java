package unnamed;

public final class ResultMapper5 implements ObjectProvider<DslHost> {
   public static DslHost create(Context4 context, VehicleDataIncludeOption vehicleDataOption, ThemeViewModel themeViewModel) {
      return ProvisionChecks.checkNotNull(ModelFactory7.provide(context, vehicleDataOption, themeViewModel));
   }
}
