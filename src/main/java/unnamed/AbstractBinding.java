package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public abstract class AbstractBinding extends ViewDataBinding {

  /**
   * Public and mutable. The constructor arguments pass straight to ViewDataBinding.
   */
  public MapSettingsViewModel viewModel;

  public AbstractBinding(Object _bindingComponent, View _root, int localFieldCount) {
    super(_bindingComponent, _root, localFieldCount);
  }
}
