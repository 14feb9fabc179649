package unnamed;

public final class RouteResultMapper implements ObjectProvider<ParentHandler> {
   /**
    * Builds the handler through ViewModelFactories2 and passes it through Providers.wrap.
    */
   public static ParentHandler map(LifecycleHost owner, ViewModel2 viewModel, ThemeViewModel themeViewModel) {
      return Providers.wrap(ViewModelFactories2.createParentHandler(owner, viewModel, themeViewModel));
   }
}
