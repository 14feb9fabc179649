package unnamed;

/**
 * Adds no behaviour of its own to BaseThemedViewModel.
 */
public class DefaultPresenter extends BaseThemedViewModel {
   public DefaultPresenter(AppContext appContext, LifecycleHost lifecycleOwner, ThemeViewModel themeViewModel) {
      super(appContext, lifecycleOwner, themeViewModel);
   }
}
