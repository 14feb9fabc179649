/*
 * A NavigationViewModel whose constructor forwards its arguments, with otherCategoryItem moved
 * ahead of lifecycleOwner for the superclass.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class ListSettingItem extends NavigationViewModel {
  public ListSettingItem(LifecycleOwner lifecycleOwner, OtherCategoryItem otherCategoryItem, ThemeViewModel themeViewModel) {
    super(otherCategoryItem, lifecycleOwner, themeViewModel);
  }
}
