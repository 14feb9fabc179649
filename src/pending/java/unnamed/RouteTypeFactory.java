/*
 * Supplies a ViewModel from a menu model through ScreenFactories, and Dagger's check turns a null
 * result into an exception.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import dagger.internal.Preconditions;

public final class RouteTypeFactory implements ObjectProvider<ViewModel> {
  public static ViewModel create(MenuModel model) {
    return Preconditions.checkNotNullFromProvides(ScreenFactories.createMenuModelPresenter(model));
  }
}
