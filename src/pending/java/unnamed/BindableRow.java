package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class BindableRow extends BindingBase {

  public static final ViewDataBinding.IncludedLayouts defaultBinder = null;
  public static final SparseIntArray indexMap = null;
  /**
   * Starts at -1, reset sets 0 and markFinished sets 2. isActive is true for any non-zero value,
   * including -1.
   */
  public long state = -1L;

  @Override
  public void reset() {
    synchronized (this) {
      state = 0;
    }
  }

  public BindableRow(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, defaultBinder, indexMap));
  }

  @Override
  public boolean isActive() {
    synchronized (this) {
      return state !=0;
    }
  }

  @Override
  public boolean isBound(int arg1, Object arg2, int arg3) {
    return false;
  }

  @Override
  public void markFinished() {
    synchronized (this) {
      state = 2;
    }
    requestRebind();
  }

  public BindableRow(
      DataBindingComponent bindingComponent, View root, Object[] state) {
    // state[0] is the bound view. Its tag is cleared before markFinished requests the first
    // rebind.
    super(bindingComponent, root, 0, (View) state[0]);
    boundView.setTag(null);
    setRootView(root);
    markFinished();
  }
}
