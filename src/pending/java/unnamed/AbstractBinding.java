package unnamed;

import android.view.View;

public abstract class AbstractBinding extends vfm {

  /**
   * Public and mutable. The constructor arguments pass straight to vfm.
   */
  public MapSettingsViewModel viewModel;

  public AbstractBinding(Object _bindingComponent, View _root, int localFieldCount) {
    super(_bindingComponent, _root, localFieldCount);
  }
}
