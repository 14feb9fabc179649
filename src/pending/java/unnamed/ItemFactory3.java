package unnamed;

public final class ItemFactory3 implements ObjectProvider<TimedItem> {
   /**
    * Static, so no factory instance is needed. The built use case is wrapped by Providers.timed.
    */
   public static TimedItem create(LifecycleOwner lifecycleOwner, Query main, ThemeViewModel themeViewModel) {
      return Providers.timed(Builder.createUseCase08(lifecycleOwner, main, themeViewModel));
   }
}
