package unnamed;

public final class DerivedTaskBaseFactory implements ObjectProvider<DerivedTaskBase> {
   /**
    * Builds the instance with ModelFactory7 and passes it through Providers.wrap.
    */
   public static DerivedTaskBase create(LifecycleOwner lifecycleOwner, TruckWidthSetting2 setting, ThemeViewModel themeViewModel) {
      return Providers.wrap(ModelFactory7.create(lifecycleOwner, setting, themeViewModel));
   }
}
