package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class BindableRow extends EmblemBinding {

  public static final ViewDataBinding.IncludedLayouts defaultBinder = null;
  public static final SparseIntArray indexMap = null;
  /**
   * Starts at -1, executeBindings sets 0 and invalidateAll sets 2. hasPendingBindings is true for
   * any non-zero value, including -1.
   */
  public long state = -1L;

  @Override
  public void executeBindings() {
    synchronized (this) {
      state = 0;
    }
  }

  public BindableRow(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, defaultBinder, indexMap));
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return state !=0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int arg1, Object arg2, int arg3) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      state = 2;
    }
    requestRebind();
  }

  public BindableRow(
      DataBindingComponent bindingComponent, View root, Object[] state) {
    // state[0] is the bound view. Its tag is cleared before invalidateAll requests the first
    // rebind.
    super(bindingComponent, root, 0, (View) state[0]);
    boundView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
