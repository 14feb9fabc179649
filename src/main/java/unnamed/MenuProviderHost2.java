/*
 * Contract for objects that register and unregister androidx MenuProvider instances.
 */
package unnamed;

import androidx.core.view.MenuProvider;

public interface MenuProviderHost2 {
  void addMenuProvider(MenuProvider provider);

  void removeMenuProvider(MenuProvider provider);
}
