/*
 * Subclass of PickerViewModel that adds nothing and passes all three constructor arguments to it
 * unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public class DslWrapper2
  extends PickerViewModel
{
  public DslWrapper2(LifecycleOwner lifecycleOwner, Store store, ThemeViewModel themeViewModel)
  {
    super(lifecycleOwner, store, themeViewModel);
  }
}
