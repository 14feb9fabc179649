/*
 * Builds the auto-sorting setting item view model from the stored source, scheduler, router and
 * mode. Any other requested type is rejected with IllegalArgumentException.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class RouteViewModelFactory4 extends AbstractViewModelFactory {

  public final ResourceAccessor source;
  public final NavigationActions router;
  public final RouteSortOnInsertSetting scheduler;
  public final int mode;

  public RouteViewModelFactory4(ProviderRegistry viewModelProvider,
      final ResourceAccessor source,
      final NavigationActions router,
      final RouteSortOnInsertSetting scheduler,
      final int mode
  ) {
    super(viewModelProvider);
    this.source = source;
    this.router = router;
    this.scheduler = scheduler;
    this.mode = mode;
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ViewModel> T create(Class<T> type) {
    // The check is isAssignableFrom, so requesting a supertype such as ViewModel also gets an
    // AutoSortingSettingItem.
    if (type.isAssignableFrom(AutoSortingSettingItem.class)) {
      return (T) new AutoSortingSettingItem(source, scheduler, viewModel, router,
          mode);
    } else {
      throw new IllegalArgumentException("Wrong ViewModel");
    }
  }
}
