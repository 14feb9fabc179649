/*
 * Abstract data binding for a one-line clickable options row. Both inflate overloads build it from
 * the options_item_clickable_one_line layout, and subclasses implement setListener to hand a
 * NavigationViewModel to that layout.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.galnovex.automapa.R;

public abstract class OptionsItemClickableBinding extends ViewDataBinding {
  public NavigationViewModel listener;

  public OptionsItemClickableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static OptionsItemClickableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated public static OptionsItemClickableBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout.
    return (OptionsItemClickableBinding) ViewDataBinding.inflateInternal(inflater, R.layout.options_item_clickable_one_line, root, attachToRoot,
            component);
  }

  public abstract void setListener(NavigationViewModel listener);
}
