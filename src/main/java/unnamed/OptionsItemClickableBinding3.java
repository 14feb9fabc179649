/*
 * Data-binding base for a two-line clickable options row with an item selector. It holds the bound
 * views and the PickerViewModel item, and concrete subclasses implement setItem. Both static
 * inflate methods end in ViewDataBinding.inflateInternal with the
 * options_item_clickable_two_lines_with_items_new layout and cast the result to this type.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import pl.galnovex.automapa.R;
import pl.galnovex.core.settings.view.ItemsSelectorView;

public abstract class OptionsItemClickableBinding3 extends ViewDataBinding {

  public final ItemsSelectorView selectorView;

  public final View clickArea;

  public final View divider;

  public final TextSwitcher switcherView;

  public final TextView subtitleView;

  public final TextView titleView;

  public PickerViewModel item;

  public OptionsItemClickableBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                      ItemsSelectorView selectorView, TextView titleView, TextView subtitleView, TextSwitcher switcherView,
                                      View divider, View clickArea) {
    // The base class receives the binding component, the root view and the count of observed local
    // fields; the views are then stored as passed by the inflating code.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectorView = selectorView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.switcherView = switcherView;
    this.divider = divider;
    this.clickArea = clickArea;
  }

  public abstract void setItem(PickerViewModel item);

  public static OptionsItemClickableBinding3 inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  public static OptionsItemClickableBinding3 inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only if the binding generated for this layout extends this class; otherwise a
    // ClassCastException is thrown.
    return (OptionsItemClickableBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.options_item_clickable_two_lines_with_items_new, root, attachToRoot, component);
  }
}
