package unnamed;

public final class VisibilityMapHelperFactory implements ObjectProvider<VisibilityMapHelper> {
   /**
    * Builds the helper through ViewModelFactories3 and passes it through Providers.wrap.
    */
   public static VisibilityMapHelper create(LifecycleOwner lifecycleOwner, VisibilitySettings visibilitySettings, ThemeViewModel themeViewModel) {
      return Providers.wrap(ViewModelFactories3.createVisibilityMapHelper(lifecycleOwner, visibilitySettings, themeViewModel));
   }
}
